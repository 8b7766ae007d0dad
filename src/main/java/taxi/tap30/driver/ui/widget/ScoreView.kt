/*
 * Displays a driver's rating as a labelled score, a description and a progress bar, all tinted in
 * the rating's colour. The views are bound once when the layout is inflated, setScore fills them,
 * and the bindings are released when the view leaves the window.
 */
package taxi.tap30.driver.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.util.inflate
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import taxi.tap30.driver.app.R
import taxi.tap30.driver.core.entity.DriverRating

class ScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var unbinder: Unbinder

    init {
        inflate(this, R.layout.view_score, true)
        unbinder = ButterKnife.bind(this)
    }

    /**
     * [DriverRating] TextView
     */
    @BindView(R.id.textview_score_driverscore)
    lateinit var driverScore: TextView
    /**
     * Score [RoundCornerProgressBar]
     */
    @BindView(R.id.roundcornerprogressbar_score)
    lateinit var progressBar: RoundCornerProgressBar
    /**
     * Description TextView
     */
    @BindView(R.id.textview_score_desc)
    lateinit var scoreDesc: TextView


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // runCatching swallows any exception from unbind, so a failed or repeated unbind on a
        // later detach does not crash the view.
        runCatching { unbinder.unbind() }
    }

    @SuppressLint("SetTextI18n")
    fun setScore(driverRating: DriverRating) {
        driverScore.text = "${context.getString(taxi.tap30.api.R.string.scoreview_your_score)} ${driverRating.averageScoreText}"
        scoreDesc.text = driverRating.scoreDescription
        // scoreColor must be a string Color.parseColor accepts, such as "#RRGGBB", or this throws
        // IllegalArgumentException; the same string colours both texts and the bar.
        scoreDesc.setTextColor(Color.parseColor(driverRating.scoreColor))
        driverScore.setTextColor(Color.parseColor(driverRating.scoreColor))
        // The bar runs from 0 to 10, so an averageScore of 8.5 fills 85% of it.
        progressBar.max = 10f
        progressBar.setProgressColor(Color.parseColor(driverRating.scoreColor))
        progressBar.progress = driverRating.averageScore
    }
}
