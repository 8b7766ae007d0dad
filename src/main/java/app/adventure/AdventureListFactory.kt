/*
 * Builds a multi-type list adapter that renders adventure rows and separator rows, each bound to
 * its own layout through addLayout. For an adventure row, the inline handler picks the adventure's
 * active level and that level's active quest. It then colors the badge, texts, progress bar and
 * icon from their statuses. It also sets a click that reports the adventure and its card to the
 * caller's callback. Separator rows are bound by SeparatorBinder.
 */
package app.adventure

import EQS.AdapterItemLayout
import EQS.MultiTypeAdapter
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.google.android.material.card.MaterialCardView
import app.dto.Adventure
import app.dto.QuestStatus
import app.dto.QuestType
import app.dto.getActiveLevel
import app.dto.getActiveQuest
import app.dto.getProgress
import app.dto.getStatus
import app.dto.getTotalCount
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import app.ui.stepper.getProgressDrawable
import app.ui.stepper.getProgressText
import taxi.tap30.driver.R
import app.core.utils.inHours
import app.util.getColorCompat
import app.util.getDrawableCompat
import app.util.toLocaleDigits
import app.util.toPersianDigits
import java.text.DecimalFormat
import taxi.tap30.api.R as ApiR

fun createAdventureListAdapter(
    onAdventureClicked: (Adventure, View) -> Unit
): MultiTypeAdapter<AdventureListItem> {
    // Each AdventureListItem subclass needs its own registration with a layout; the two addLayout
    // calls below cover both subclasses of the sealed type.
    val adapter = MultiTypeAdapter<AdventureListItem>()
    val decimalFormat = DecimalFormat("0.#")
    adapter.addLayout(
        AdapterItemLayout(
            layout = R.layout.item_adventure_list,
            clazz = AdventureListItem.AdventureItem::class,
            handler = { view, adventureItem, _ -> view.run {
                // The handler runs on every bind of a recycled row, so every view below is set
                // again from the current item rather than kept from an earlier bind; the third
                // argument, the position, is ignored.
                val adventure = adventureItem.adventure
                // The badge follows the status of the whole adventure, while the texts and
                // progress follow the level and quest picked here; both lookups are done once per
                // bind and reused below.
                val activeLevel = getActiveLevel(adventure)
                val activeQuest = getActiveQuest(activeLevel)

                findViewById<View>(R.id.adventureItemBadge)
                    .setBackgroundColor(when (getStatus(adventure)) {
                        QuestStatus.TODO -> getColorCompat(
                            context,
                            ApiR.color.quest_expired_color
                        )

                        QuestStatus.IN_PROGRESS -> getColorCompat(
                            context,
                            ApiR.color.colorAccent
                        )

                        QuestStatus.DONE -> getColorCompat(
                            context,
                            ApiR.color.quest_done_color
                        )

                        QuestStatus.EXPIRED -> getColorCompat(
                            context,
                            ApiR.color.quest_expired_red
                        )
                    })

                findViewById<TextView>(R.id.adventureItemTitle).text =
                    activeQuest.title
                findViewById<TextView>(R.id.adventureItemTitle).setTextColor(
                    getColorCompat(
                        context,
                        when (activeQuest.status) {
                            QuestStatus.TODO, QuestStatus.EXPIRED -> ApiR.color.grey
                            QuestStatus.IN_PROGRESS, QuestStatus.DONE -> ApiR.color.black
                        }
                    )
                )
                // Time-based quests show the quest's own total through inHours as an integer in
                // Persian digits. Ride-based quests instead show the level's total count through
                // toLocaleDigits.
                findViewById<TextView>(R.id.adventureItemDescription).text =
                    when (activeQuest.type) {
                        QuestType.TIME_BASED -> context.getString(
                            ApiR.string.adventure_total_ride_length_description,
                            activeQuest.total.inHours.toInt().toPersianDigits()
                        )

                        QuestType.RIDE_BASED -> context.getString(
                            ApiR.string.adventure_total_trip_number_description,
                            getTotalCount(activeLevel).toLocaleDigits(false)
                        )
                    }
                findViewById<TextView>(R.id.adventureItemDescription).setTextColor(
                    getColorCompat(
                        context,
                        when (activeQuest.status) {
                            QuestStatus.TODO, QuestStatus.EXPIRED -> ApiR.color.grey
                            QuestStatus.IN_PROGRESS, QuestStatus.DONE -> ApiR.color.black
                        }
                    )
                )

                findViewById<ImageView>(R.id.adventureGiftIcon)
                    .setImageDrawable(activeQuest.getProgressDrawable(context))
                findViewById<TextView>(R.id.adventureProgressTitle).text =
                    activeQuest.getProgressText(context)

                // Indeterminate mode is switched off so the progress value set below is shown. If
                // progressDrawable is null, the indeterminate drawable is tinted instead.
                findViewById<MaterialProgressBar>(R.id.adventureProgressBar).isIndeterminate =
                    false
                val progressDrawable =
                    findViewById<MaterialProgressBar>(R.id.adventureProgressBar).progressDrawable
                        ?: findViewById<MaterialProgressBar>(R.id.adventureProgressBar).indeterminateDrawable
                // Below API 21 no tint is applied and the bar keeps its default color; the
                // status-to-color mapping matches the progress icon tint further down.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    DrawableCompat.setTintList(
                        progressDrawable, ColorStateList.valueOf(
                            getColorCompat(
                                context,
                                when (getStatus(activeLevel)) {
                                    QuestStatus.TODO, QuestStatus.EXPIRED -> ApiR.color.quest_expired_color
                                    QuestStatus.IN_PROGRESS -> ApiR.color.colorAccent
                                    QuestStatus.DONE -> ApiR.color.quest_done_color
                                }
                            )
                        )
                    )
                }
                // The two-argument setProgress, which animates the change, exists only from API
                // 24, so older devices set the value directly. The level's progress is multiplied
                // by 100 and truncated, so 0.456 gives 45.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    findViewById<MaterialProgressBar>(R.id.adventureProgressBar)
                        .setProgress(
                            (getProgress(activeLevel) * 100).toInt(),
                            true
                        )
                } else {
                    findViewById<MaterialProgressBar>(R.id.adventureProgressBar).progress =
                        (getProgress(activeLevel) * 100).toInt()
                }

                // DONE levels show a tick; every other status shows the reward icon, tinted with
                // the same status colors as the bar.
                findViewById<ImageView>(R.id.adventureProgressIcon)
                    .setImageDrawable(
                        getDrawableCompat(
                            context,
                            when (getStatus(activeLevel)) {
                                QuestStatus.TODO, QuestStatus.IN_PROGRESS, QuestStatus.EXPIRED -> R.drawable.ic_reward
                                QuestStatus.DONE -> R.drawable.ic_tick
                            }
                        )
                    )
                findViewById<ImageView>(R.id.adventureProgressIcon).setColorFilter(
                    getColorCompat(
                        context,
                        when (getStatus(activeLevel)) {
                            QuestStatus.TODO, QuestStatus.EXPIRED -> ApiR.color.quest_expired_color
                            QuestStatus.IN_PROGRESS -> ApiR.color.colorAccent
                            QuestStatus.DONE -> ApiR.color.quest_done_color
                        }
                    )
                )

                // The card gets a transition name per quest so it can serve as a shared element;
                // for example, quest id 7 gives adventure_7. The click passes this card, not the
                // whole row, as the view argument.
                ViewCompat.setTransitionName(
                    findViewById<MaterialCardView>(R.id.adventureListCardView),
                    "adventure_${activeQuest.id}"
                )
                // Setting the listener on each bind replaces the previous one, so a recycled row
                // always reports the adventure it currently shows.
                setOnClickListener {
                    onAdventureClicked(
                        adventure,
                        findViewById<MaterialCardView>(R.id.adventureListCardView)
                    )
                }
            } }
        )
    )
    // Separator items use a shared, stateless binder object instead of an inline lambda.
    adapter.addLayout(
        AdapterItemLayout(
            layout = R.layout.item_adventure_list_separator,
            clazz = AdventureListItem.Separator::class,
            handler = SeparatorBinder
        )
    )
    return adapter
}
