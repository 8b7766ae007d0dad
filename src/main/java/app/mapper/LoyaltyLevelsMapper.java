/*
 * Builds one CourseItem per loyalty level from the driver's loyalty status and the full list of
 * levels. Only a joined status produces items; any other status returns an empty list. Each level
 * gets a status from its position relative to the current level, plus its own score range. Every
 * item also carries the driver's shared score, mission and notifications.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.base.Mapper;

import app.ui2.CourseItem;

import taxi.tap30.driver.core.entity.LoyaltyAllLevels;
import taxi.tap30.driver.core.entity.LoyaltyLevel;
import taxi.tap30.driver.core.entity.LoyaltyLevelStatus;
import taxi.tap30.driver.core.entity.LoyaltyStatus;

public final class LoyaltyLevelsMapper extends Mapper<Pair<? extends LoyaltyStatus, LoyaltyAllLevels>, List<CourseItem>> {
    @Override
    public  List<CourseItem> apply(Pair<? extends LoyaltyStatus, LoyaltyAllLevels> info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        List<CourseItem> levelItems =
                new ArrayList<CourseItem>();
        Ref.ObjectRef<CourseItem> currCourse = new Ref.ObjectRef<>();

        List<LoyaltyLevel> levels = info.getSecond().getLevels();

        LoyaltyStatus.JoinedStatus status;
        status=(LoyaltyStatus.JoinedStatus)
                ((info.getFirst() instanceof LoyaltyStatus.JoinedStatus)?
                info.getFirst():
                        null);
        if(status !=null){
            int index=0;
            for (LoyaltyLevel item:levels) {
                int index1=index+1;
                if (index<0){
                    CollectionsKt.throwIndexOverflow();
                }
                LoyaltyLevelStatus current;
                // If the current level is also the last one, its status becomes FINAL. With 3
                // levels and current level 1, the indexes give DONE, the status's own level
                // status, then LOCKED. With current level 2 they give DONE, DONE, FINAL.
                if(index==status.getCurrLevel() && index == levels.size()-1){
                    current=LoyaltyLevelStatus.FINAL;
                }else{
                    if(index==status.getCurrLevel()){
                        current=status.getCurrLevelStatus();

                    }else{
                        if(index<status.getCurrLevel()){
                            current=LoyaltyLevelStatus.DONE;
                        }else  current= LoyaltyLevelStatus.LOCKED;
                    }
                }
                LoyaltyLevel nextCourse;
                // The following level's minimum score serves as the upper bound for this level;
                // the last level has no successor and gets -1.
                if(levels.size()>index1){
                    nextCourse=levels.get(index1);
                }else nextCourse=null;
                currCourse.element=new CourseItem(
                         current,item.getColor(),item.getTitle(),
                        status.getCurrScore(),item.getDescription(),
                        item.getMinScore(),
                        (levels.size()> index1)? nextCourse.getMinScore():-1,
                        status.getMission(),item.getIncentives(),
                        status.getNotifications(),item.getIcon(),item.getColor());
                // currCourse holds only the item built most recently; the list keeps all of them
                // in level order.
                levelItems.add(currCourse.element);
                index=index1;
            }
        }
        return levelItems;
    }

}
