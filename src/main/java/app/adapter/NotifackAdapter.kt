/*
 * Keeps an ordered list of notification view models and shows each one in a RecyclerView as one of
 * three custom views. `getItemViewType` turns the model's sealed subclass into 0, 1 or 2, and
 * `onCreateViewHolder` turns that number back into a view, so the two mappings must stay in step.
 * A full bind attaches ButterKnife and copies model fields into the view, and `onViewRecycled`
 * releases that binding. Partial updates arrive as `NotifackUpdateEvent` payloads and change the
 * view without a rebind. Every change to the list is followed by the matching notify call at the
 * same index.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui2.PromptType
import app.util.DimensionUtils
import butterknife.ButterKnife
import butterknife.Unbinder
import core.errors.NotifackViewTypeException
import taxi.tap30.driver.core.ui.adapter.ItemTouchHelperAdapter
import taxi.tap30.driver.ui.widget.notifack.BackgroundCheckNotifackView
import taxi.tap30.driver.ui.widget.notifack.NotifackView
import taxi.tap30.driver.ui.widget.notifack.NotifackWithActionView
import taxi.tap30.driver.viewmodel.NotifackViewModel

class NotifackAdapter(
        val context: Context
) : RecyclerView.Adapter<NotifackAdapter.NotifackViewHolder>(), ItemTouchHelperAdapter {

    companion object

    private var notifacks: MutableList<NotifackViewModel> = mutableListOf()

    /**
     * Returns a snapshot taken with `toList`, so changes the adapter makes later do not show up in
     * it.
     */
    @JvmName("notifacksCopy")
    fun getNotifacks() = notifacks.toList()

    override fun getItemCount(): Int = notifacks.size

    override fun getItemViewType(position: Int): Int {
        // These numbers must match the cases in `onCreateViewHolder`. Because the model type is
        // sealed, this `when` needs no else branch.
        return when (notifacks[position]) {
            is NotifackViewModel.Simple -> 0
            is NotifackViewModel.WithAction -> 1
            is NotifackViewModel.BackgroundCheckNotifackViewModel -> 2
        }
    }

    /**
     * The model's `dismissed` callback runs while the item is still in the list, and only the cast
     * that matches its subclass fires. After that the item is removed and the same position is
     * reported.
     */
    override fun onItemDismiss(position: Int) {
        (notifacks[position] as? NotifackViewModel.Simple)?.dismissed?.invoke()
        (notifacks[position] as? NotifackViewModel.WithAction)?.dismissed?.invoke()
        (notifacks[position] as? NotifackViewModel.BackgroundCheckNotifackViewModel)?.dismissed?.invoke()
        notifacks.removeAt(position)
        notifyItemRemoved(position)
    }

    fun addNotifack(notifackViewModel: NotifackViewModel, replaceSameType: Boolean = false) {
        // Replaces the first item with an equal non-DEFAULT type. For example, adding C(X) with
        // replace to [A(DEFAULT), B(X)] swaps B for C at index 1. Adding D(DEFAULT) never matches
        // and is appended at index 2.
        if (replaceSameType) {
            var index = notifacks.indexOfFirst {
                it.type != PromptType.DEFAULT && it.type == notifackViewModel.type
            }
            if (index >= 0) {
                notifacks.removeAt(index)
                notifacks.add(index, notifackViewModel)
                // No payload is sent here, so `onBindViewHolder` takes its full-bind path for the
                // new model.
                notifyItemChanged(index)
                return
            }
        }
        notifacks.add(notifackViewModel)
        // After the add, `lastIndex` is the new item's position.
        notifyItemInserted(notifacks.lastIndex)
    }


    /**
     * Unlike `onItemDismiss`, this does not call the model's `dismissed` callback. A position
     * outside the list throws.
     */
    fun removeNotifack(position: Int) {
        notifacks.removeAt(position)
        notifyItemRemoved(position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotifackViewHolder {

        // Any view type other than 0, 1 or 2 throws `NotifackViewTypeException`.
        val view = when (viewType) {
            0 -> NotifackView(context)
            1 -> NotifackWithActionView(context)
            2 -> BackgroundCheckNotifackView(context)
            else -> throw NotifackViewTypeException(viewType)
        }

        val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The margins are given in dp and converted to pixels: 8dp above and below, 16dp on each
        // side.
        params.topMargin = DimensionUtils.getDpToPixel(8)
        params.bottomMargin = DimensionUtils.getDpToPixel(8)
        params.leftMargin = DimensionUtils.getDpToPixel(16)
        params.rightMargin = DimensionUtils.getDpToPixel(16)

        view.layoutParams = params

        return NotifackViewHolder(view)
    }

    override fun onViewRecycled(holder: NotifackViewHolder) {
        super.onViewRecycled(holder)
        // Releases the ButterKnife binding made in `bindView`.
        holder.unbindView()
    }

    /**
     * RecyclerView calls the three-argument overload below, and all binding happens there.
     */
    override fun onBindViewHolder(notifackViewHolder: NotifackViewHolder, position: Int) {

    }

    override fun onBindViewHolder(holder: NotifackViewHolder, position: Int, payloads: MutableList<Any>) {

        // When payloads are present, only events are applied and any other payload is ignored. An
        // empty payload list means a full bind from the model at this position.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                if (payload is NotifackUpdateEvent) {
                    holder.updateViewStatus(payload)
                }
            }
        } else {
            val notifack = notifacks[position]
            holder.bindView(notifack)
        }
    }

    sealed class NotifackUpdateEvent {
        /**
         * A null field means "leave this part of the view unchanged".
         */
        data class UpdateBackgroundCheckNotifackEvent(
                val isLoading: Boolean? = null,
                val hidePayment: Boolean? = null
        ) : NotifackUpdateEvent()
    }

    class NotifackViewHolder(val root: View) : RecyclerView.ViewHolder(root) {

        private var unbinder: Unbinder? = null

        fun bindView(notifackViewModel: NotifackViewModel) {
            // The binding is redone on every full bind, and the new unbinder replaces the previous
            // one.
            unbinder = ButterKnife.bind(this, root)

            // The cast on `root` relies on the view having been created for this model's view
            // type.
            if (notifackViewModel is NotifackViewModel.Simple) {
                (root as NotifackView).apply {

                    // `title` and `action` are always assigned. `iconId` and `actionTitle` are
                    // applied only when they are non-null.
                    title = notifackViewModel.title
                    notifackViewModel.iconId?.let {
                        icon = it
                    }
                    notifackViewModel.actionTitle?.let {
                        actionTitle = it
                    }
                    action = notifackViewModel.action
                }

            } else if (notifackViewModel is NotifackViewModel.WithAction) {

                (root as NotifackWithActionView).apply {

                    notifackViewModel.icon?.let {
                        icon = it
                    }

                    notifackViewModel.titleSize?.let {
                        titleSize = it.toFloat()
                    }

                    notifackViewModel.title?.let {
                        title = it
                    }

                    notifackViewModel.description?.let {
                        desctiption = it
                    }

                    // `actionButtonText` and `action` are always assigned, while the other fields
                    // are applied only when they are non-null.
                    actionButtonText = notifackViewModel.actionButtonText

                    action = notifackViewModel.action

                    notifackViewModel.actionButtonColor?.let {
                        actionButtonColor = it
                    }
                }

            } else if (notifackViewModel is NotifackViewModel.BackgroundCheckNotifackViewModel) {

                (root as BackgroundCheckNotifackView).apply {
                    applyValues(notifackViewModel)
                }
            }
        }

        fun unbindView() {
            unbinder?.unbind()
        }

        fun updateViewStatus(updateEvent: NotifackUpdateEvent) {
            if (updateEvent is NotifackUpdateEvent.UpdateBackgroundCheckNotifackEvent) {
                (root as? BackgroundCheckNotifackView)?.apply {
                    updateEvent.isLoading?.let {
                        updateLoading(it)
                    }
                    updateEvent.hidePayment?.let {
                        updatePaymentViewState(it)
                    }
                }
            }
        }
    }
}
