/*
 * Runs a paged driver survey. init builds one page per navigation question, each with unselected
 * single choices, and adds a final free-text page. MediatorLiveData sources then derive the paging
 * flags from the question list and the current index. nextClicked and previousClicked write the
 * shown page's edited choices back into the list and move the index, and stepping past the last
 * page submits. Submission builds the comment and the selected answers on a background dispatcher,
 * sends them through the repository and, on success, fires a one-shot home navigation. The
 * survey-open flag is set true in init and false after a successful submit and in onCleared.
 */
package app.survey.choice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.core.utils.SingleLiveEvent
import app.drive.data.DriverStatusStore
import app.dto.SurveyAnswer
import app.dto.SurveySubmitRequestDto
import core.errors.ThrowableParser
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import survey.api.SurveyRepository
import taxi.tap30.driver.navigation.SurveyData
import taxi.tap30.driver.survey.R

/**
 * Starts in NoneChoiceState. onCreate calls init, which must run before the navigation methods
 * because they rely on the list and index that init sets.
 */
class SurveyViewModel(
    private val surveyData: SurveyData,
    private val surveyRepository: SurveyRepository,
    private val errorParser: ThrowableParser,
    private val driverStatusStore: DriverStatusStore
) : BaseViewModel<SurveyState>(NoneChoiceState) {

    private val questions = MutableLiveData<List<QuestionVto>>()
    /**
     * Read-only access goes through showNextPrevious, so outside code can observe but not write
     * it.
     */
    private val showNextPreviousMediator = MediatorLiveData<Boolean>()
    private val showNextPrevious: LiveData<Boolean> = showNextPreviousMediator
    private val indexMediator = MediatorLiveData<Int>()
    private val selectedQuestionLive = MutableLiveData<QuestionInfo>()

    /**
     * Counts the navigation questions plus the free-text page, so three questions give 4.
     */
    private val count: MutableLiveData<Int> = MutableLiveData()
    private val lastItemMediator: MediatorLiveData<Boolean> = MediatorLiveData()
    private val buttonEnabledMediator: MediatorLiveData<Boolean> = MediatorLiveData()


    private val navigateHomeEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun init() {
        driverStatusStore.updateSurveyOpenStatus(true)
        // Sources are removed before being added again because MediatorLiveData rejects the same
        // source with a different observer, so init can run again without failing.
        showNextPreviousMediator.removeSource(questions)

        lastItemMediator.removeSource(indexMediator)
        lastItemMediator.addSource(indexMediator) {
            // For 4 pages, index 3 gives true. Like every mediator here, this only recomputes
            // while the mediator has an active observer.
            lastItemMediator.value = it >= (getQuestionInfo().value?.size ?: 0) - 1
        }


        buttonEnabledMediator.apply {
            removeSource(indexMediator)
            removeSource(questions)
            addSource(questions) {
                // When the list changes on the last page, the button needs every page, the
                // free-text one included, to have some choice that reports itself selected.
                val questions = getQuestionInfo().value.orEmpty()
                val index = indexMediator.value ?: 0
                if (index >= questions.size - 1) {
                    buttonEnabledMediator.value =
                        questions.all {
                            it.choices.any { choice -> choice.isChoiceSelected() }
                        }
                } else {
                    buttonEnabledMediator.value = true
                }
            }

            addSource(indexMediator) {
                val questions = getQuestionInfo().value.orEmpty()
                // When the index changes, only pages holding a SingleChoice are checked, so the
                // free-text page never blocks the button.
                if (it >= questions.size - 1) {
                    // On the last page every single-choice question must have an answer
                    val isAnswered = questions.filter {
                        it.choices.any { choice -> choice is SingleChoice }
                    }.filter {
                        it.choices.none { choice -> choice.isChoiceSelected() }
                    }
                    buttonEnabledMediator.value = isAnswered.isEmpty()
                } else {
                    buttonEnabledMediator.value = true
                }
            }
        }

        showNextPreviousMediator.apply {
            addSource(questions) {
                val index = indexMediator.value ?: 0
                // A single page hides navigation. After init there are always at least two pages
                // when the survey has any question.
                showNextPreviousMediator.value = it.size > 1
                if (it.isNotEmpty()) {
                    // Each write to questions shows the page at the current index again. The index
                    // is still unset at the first emission, so it falls back to 0. The navigation
                    // methods then overwrite this with the new page.
                    selectedQuestionLive.value =
                        QuestionInfo(question = it[index], index = index)
                } else {
                    indexMediator.value = -1
                }
            }
        }

        val questionVto = surveyData.questions.map { navItem ->
            QuestionVto(
                choices = navItem.choices.map {
                    SingleChoice(id = it.id, text = it.text, isSelected = ChoiceState.NONE)
                },
                id = navItem.id,
                question = navItem.question,
                questionResId = 0
            )
        }.toMutableList()

        // The last page is a free-text description question
        questionVto.add(
            QuestionVto(
                choices = listOf(FreeTextChoice("")),
                id = "",
                question = null,
                questionResId = R.string.description_question
            )
        )

        // The list is set before the index, so the index observers see the full page count.
        questions.value = questionVto
        indexMediator.value = 0
        count.value = surveyData.questions.size + 1
    }

    fun getCount() = count

    fun getLastItem() = lastItemMediator

    fun getNavigateHome() = navigateHomeEvent
    fun getQuestionInfo() = questions

    fun getSelectedQuestion() = selectedQuestionLive

    fun getShowNextPrevious() = showNextPrevious

    fun isButtonEnabled() = buttonEnabledMediator

    fun nextClicked(choices: List<ChoiceItem>) {
        var index = indexMediator.value ?: 0
        val questions = this.questions.value.orEmpty()
        val mutableList = questions.toMutableList()
        // The edited choices are saved first, so moving away keeps the answers. The old snapshot
        // stays valid for reading the other pages, because only this entry changed.
        mutableList[index] = mutableList[index].copy(choices = choices)
        this.questions.value = mutableList
        index++
        if (index < questions.size) {
            indexMediator.value = index
            selectedQuestionLive.value =
                QuestionInfo(question = questions[index], index = index)
        } else {
            submitQuestions()
        }
    }

    override fun onCleared() {
        super.onCleared()
        driverStatusStore.updateSurveyOpenStatus(false)
    }

    override fun onCreate() {
        super.onCreate()
        init()
    }

    fun previousClicked(choices: List<ChoiceItem>) {
        var index = indexMediator.value ?: 0
        val questions = this.questions.value.orEmpty()
        val mutableList = questions.toMutableList()
        mutableList[index] = mutableList[index].copy(choices = choices)
        this.questions.value = mutableList
        // On the first page the index would become -1, so only the choices are saved and the page
        // stays put.
        index--
        if (index >= 0) {
            indexMediator.value = index
            selectedQuestionLive.value =
                QuestionInfo(question = questions[index], index = index)
        }
    }

    fun submitQuestions() {
        this.launch {
            applyState {
                // Loading is applied before the request, so the screen shows progress during
                // submission.
                LoadingState
            }
            // Any exception from the background block, including one from the repository, goes to
            // onFailure instead of escaping the coroutine.
            runCatching {
                withContext(bgDispatcher()) {
                    val questionInfo = getQuestionInfo().value.orEmpty()
                    // The comment comes from the first page holding a FreeTextChoice and falls
                    // back to an empty string when there is none.
                    val freeTextChoice = (questionInfo.firstOrNull {
                        it.choices.any { choice -> choice is FreeTextChoice }
                    }?.choices?.filterIsInstance<FreeTextChoice>()?.firstOrNull()?.text
                            ?: "")

                    // Only pages whose first selected choice is a SingleChoice become answers,
                    // each pairing that choice id with the page's question id.
                    val freeText =
                        questionInfo.filter { it.choices.firstOrNull { choice -> choice.isChoiceSelected() } is SingleChoice }
                            .map {
                                it.choices.firstOrNull { choice -> choice.isChoiceSelected() }
                                    .let { choiceItem ->
                                        SurveyAnswer(
                                            id = (choiceItem as SingleChoice).id,
                                            questionId = it.id
                                        )
                                    }
                            }
                    val request = SurveySubmitRequestDto(
                        comment = freeTextChoice, questions = freeText
                    )
                    surveyRepository.submitSurvey(surveyData.driveId, request)
                }
            }.onSuccess {
                navigateHomeEvent.value = true
                driverStatusStore.updateSurveyOpenStatus(false)
                applyState { SelectedChoiceState }
                // Writing the same value still dispatches to observers, so the last-item and
                // button mediators recompute.
                indexMediator.value = indexMediator.value
            }.onFailure { e ->
                val errorDetails = errorParser.parse(e)
                applyState { FailedState(th = e, message = errorDetails) }
            }
        }
    }
}
