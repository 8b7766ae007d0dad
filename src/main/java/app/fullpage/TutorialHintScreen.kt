package app.fullpage

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import app.inner.InnerFragment
import app.navigation5.openUrl
import app.ui.setSafeOnClickListener
import app.util.popBackStack
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.driver.R

/**
 * A full-page tutorial hint from the server (the home opens it): its image, title and text, its
 * help link when it has one, and its button, which closes the page. Once shown, the server is told
 * that the driver has seen it.
 */
class TutorialHintScreen : InnerFragment(R.layout.screen_tutorial_hint) {

    private val args by navArgs<TutorialHintScreenArgs>()

    private val viewModel: FullPageViewModel by viewModel()

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        val hint = args.data
        Glide.with(requireContext()).load(hint.imageLink).into(view.findViewById<ImageView>(R.id.tutorialHintImage))
        view.findViewById<TextView>(R.id.tutorialHintTitle).text = hint.title
        view.findViewById<TextView>(R.id.tutorialHintDescription).text = hint.description
        hint.helpLink?.let { link ->
            view.findViewById<Button>(R.id.tutorialHintHelpLink).apply {
                text = link.title
                visibility = View.VISIBLE
                setSafeOnClickListener { openUrl(link.url) }
            }
        }
        view.findViewById<Button>(R.id.tutorialHintDismiss).apply {
            text = hint.dismissButtonText
            setSafeOnClickListener { popBackStack() }
        }
        viewModel.fullPageHintIsViewed()
    }
}
