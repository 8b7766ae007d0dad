package app.di3

import app.viewmodel.BlankModel

/**
 * Takes no dependencies; each call returns a new BlankModel.
 */
internal object BlankModelFactory : (PHB.NZV, KIF.NZV) -> BlankModel {
    override fun invoke(scope: PHB.NZV, params: KIF.NZV): BlankModel {
        return BlankModel()
    }
}
