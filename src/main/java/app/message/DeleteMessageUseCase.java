/*
 * Deletes one message by its string id. The id goes straight to the repository's deleteMessage,
 * and its result is returned as a Single of Unit. The executor and post-execution thread are
 * passed to the base UseCase.
 */
package app.message;

import kotlin.jvm.internal.Intrinsics;

import app.drive.data.MessageRepository;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import domain.UseCase;

import io.reactivex.Single;

import kotlin.Unit;

public final class DeleteMessageUseCase extends UseCase<Unit, String> {
   public final MessageRepository messageRepository;

   @Override
   public Single<Unit> interact(String parameters) {
      MessageRepository repository = this.messageRepository;
      // A null id throws here, before the repository is called, so deleteMessage never receives
      // null.
      if(parameters == null) {
         Intrinsics.throwNpe();
      }

      return repository.deleteMessage(parameters);
   }

   public DeleteMessageUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, MessageRepository messageRepository) {
      // The base class is built before the null checks below run.
      super(useCaseExecutor, postExecutionThread);
      Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
      Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
      Intrinsics.checkParameterIsNotNull(messageRepository, "messageRepository");
      this.messageRepository = messageRepository;
   }
}
