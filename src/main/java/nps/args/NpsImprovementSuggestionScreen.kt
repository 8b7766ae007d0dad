/*
 * Reads the suggestion list from the feedback in the navigation arguments and shows it in a
 * recycler view, through a multi-type adapter with a single row layout registered for the
 * Suggestion class. Each row tints its image with the suggestion's colour string and fills in the
 * title and description. The back control pops the navigation back stack.
 */
package nps.args

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import EQS.AdapterItemLayout
import EQS.MultiTypeAdapter
import app.inner.InnerFragment
import taxi.tap30.driver.justicecode.R
import taxi.tap30.driver.navigation.NpsImprovementSuggestionNto

/**
 * The passengers' suggestions for improving the driver's score, handed on by the score screen:
 * each with its colour, title and description. Back returns to the score screen.
 */
class NpsImprovementSuggestionScreen : InnerFragment(R.layout.screen_nps_improvement_suggestion) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments, before any view setup below runs.
        val suggestions = NpsImprovementSuggestionScreenArgs.fromBundle(requireArguments()).feedback.suggestions

        // Pops one destination off the navigation back stack.
        view.findViewById<View>(R.id.npsImprovementSuggestionBack).setOnClickListener {
            findNavController().popBackStack()
        }

        view.findViewById<RecyclerView>(R.id.npsImprovementSuggestionList).adapter =
            MultiTypeAdapter<NpsImprovementSuggestionNto.Suggestion>().apply {
                // This is the only registered layout, so every suggestion binds into
                // item_nps_improvement_suggestion.
                addLayout(AdapterItemLayout(
                    clazz = NpsImprovementSuggestionNto.Suggestion::class,
                    layout = R.layout.item_nps_improvement_suggestion,
                    handler = { item, suggestion, _ ->
                        // Color.parseColor throws IllegalArgumentException on a colour it can't read.
                        item.findViewById<ImageView>(R.id.npsImprovementSuggestionImage)
                            .setColorFilter(Color.parseColor(suggestion.color))
                        item.findViewById<TextView>(R.id.npsImprovementSuggestionTitle).text = suggestion.title
                        item.findViewById<TextView>(R.id.npsImprovementSuggestionDescription).text = suggestion.description
                    }
                ))
                // Sets the whole list once, after the layout is registered; nothing on this screen
                // changes it later.
                setItemsAndNotify(suggestions)
            }
    }
}
