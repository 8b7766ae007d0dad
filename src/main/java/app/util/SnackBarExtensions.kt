package app.util

import android.content.Context
import taxi.tap30.ui.snackbar.TopSnackBarBuilder

fun TopSnackBarBuilder.setUpErrorMode(context: Context?): TopSnackBarBuilder = TopSnackBarExtensions.setUpErrorMode(this, context)

fun TopSnackBarBuilder.setUpErrorModeNoHeight(context: Context?): TopSnackBarBuilder =
    TopSnackBarExtensions.setUpErrorModeNoHeight(this, context)

fun TopSnackBarBuilder.setUpSucessMode(): TopSnackBarBuilder = TopSnackBarExtensions.setUpSucessMode(this)
