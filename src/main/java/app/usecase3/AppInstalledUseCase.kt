/*
 * Returns appIsInstalled's result for the package name in Params, using the injected Context;
 * execute delegates to interact, so both give the same answer.
 */
package app.usecase3

import android.content.Context
import app.domain.appIsInstalled
import executor.PostExecutionThread
import executor.UseCaseExecutor
import app.usecase.ConfigUseCase

class AppInstalledUseCase(useCaseExecutor: UseCaseExecutor,
                          postExecutionThread: PostExecutionThread,
                          private val context: Context) : ConfigUseCase<Boolean, AppInstalledUseCase.Params>(useCaseExecutor, postExecutionThread) {

    override fun interact(config: Params?): Boolean {
        // A null config returns false without calling appIsInstalled.
        config?.let {
            return appIsInstalled(context, it.packageName)
        }
        return false
    }

    override fun execute(config: Params?): Boolean {
        return interact(config)
    }

    data class Params(val packageName: String)
}
