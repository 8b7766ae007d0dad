/*
 * Navigation actions between mock-rule group lists, rule lists, rule editing and response
 * selection, plus two kinds of back navigation.
 */
package app.navigation;

import com.zalrerex.midera.model.MatchedResults;
import com.zalrerex.midera.model.MockResponse;
import com.zalrerex.midera.model.MockRule;

import java.util.List;

public interface Navigator {

    void navigateToGroupList();

    void navigateToRuleList_Z8fjIUk(String groupId);

    void navigateToRuleEdit(MockRule httpMockRule);

    void navigateToResponseSelection(int ruleTag, MatchedResults matchedResult, List<MockResponse> mockResponses);

    void navigateBack();

    void navigateBackToList();

}
