/*
 * Streams message events from the repository as an Observable. It takes no real input, only Unit,
 * and returns the repository's stream unchanged. The base StreamUseCase receives the executor and
 * the post-execution thread.
 */
package app.message;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import app.drive.data.MessageRepository;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import base.StreamUseCase;

import kotlin.Unit;

import taxi.tap30.driver.core.entity.MessageEvent;

public final class ObserveMessageEventsUseCase extends StreamUseCase<MessageEvent, Unit> {
   public final MessageRepository messageRepository;

   @Override
   public Observable<MessageEvent> interact(Unit parameters) {
      return this.messageRepository.messageEvents();
   }

   public ObserveMessageEventsUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, MessageRepository messageRepository) {
      // The base class is built before the null checks below run.
      super(useCaseExecutor, postExecutionThread);
      Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
      Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
      Intrinsics.checkParameterIsNotNull(messageRepository, "messageRepository");
      this.messageRepository = messageRepository;
   }
}
