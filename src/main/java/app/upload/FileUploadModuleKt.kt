/*
 * Builds the Koin module for file uploads: the attachment API and image converter are shared
 * singletons, while each ImageUploader or FileUploadViewModel request creates a new instance.
 */
package app.upload

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

fun fileUploadModule(): Module = module {

    single {
        // Resolves Retrofit from the container; Koin throws at resolution time if no Retrofit
        // definition is declared.
        get<Retrofit>().create(TicketAttachmentApi::class.java)
    }

    single {
        ImageFileConverter(androidContext())
    }

    factory {
        ImageUploader(
            get(),
            get(),
            androidContext(),
            get()
        )
    }

    factory {
        FileUploadViewModel(
            uploadImageUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }
}
