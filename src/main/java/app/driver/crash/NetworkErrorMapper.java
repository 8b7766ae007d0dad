/*
 * Turns failures of an InitialData Single into errors that carry the server's error details.
 * handle rewires the source so that any error passes through toNetworkError. Only an HttpException
 * is rewritten: its error body is read and parsed with Gson into a NetworkError. Parsing takes two
 * passes. The body is first read as a generic ApiResponse to get its code, and two specific codes
 * trigger a second parse into a more specific type.
 */
package app.driver.crash;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import retrofit2.HttpException;
import retrofit2.Response;

import okhttp3.ResponseBody;

import io.reactivex.functions.Function;

import io.reactivex.SingleSource;

import app.dto.ApiResponse;
import app.dto.ErrorDto;

import com.google.gson.Gson;

import io.reactivex.Single;

import java.io.IOException;

import initialdata.InitialDataProcessor;

import taxi.tap30.driver.core.entity.InitialData;
import taxi.tap30.driver.core.entity.NetworkError;

public final class NetworkErrorMapper implements InitialDataProcessor {
    public final Gson gson;

    public NetworkErrorMapper(Gson gson) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        this.gson = gson;
    }

    public final Gson getGson() {
        return this.gson;
    }

    @Override
    public Single<InitialData> handle(Single<InitialData> source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        // Successful values pass through unchanged. Each error is replaced by the result of
        // toNetworkError and emitted again as an error.
        Single<InitialData> onErrorResumeNext = source.onErrorResumeNext(new Function<Throwable, SingleSource<? extends InitialData>>() {
            @Override
            public final Single<InitialData> apply(Throwable error) throws IOException {
                Intrinsics.checkParameterIsNotNull(error, "error");
                return Single.error(NetworkErrorMapper.this.toNetworkError(error));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(onErrorResumeNext, "source.onErrorResumeNext…nvertToError())\n        }");
        return onErrorResumeNext;
    }

    public final Throwable toNetworkError(Throwable throwable) throws IOException {
        if (throwable instanceof HttpException) {
            return toNetworkException((Exception) throwable);
        }
        return throwable;
    }

    public final Exception toNetworkException(Exception exception) throws IOException {
        if (exception instanceof HttpException) {
            Response response = ((HttpException) exception).response();
            // A missing response leaves the body null, which skips parsing and falls through to
            // the rebuilt HttpException.
            ResponseBody errorBody = response != null ? response.errorBody() : null;
            Ref.ObjectRef data = new Ref.ObjectRef();
            if (errorBody != null) {
                // string() reads the whole body and may throw IOException, which the throws
                // clauses carry up to the resume function.
                String errorBodyString = errorBody.string();
                if (errorBodyString != null) {
                    data.element = parseNetworkError(errorBodyString);
                    if (((NetworkError) data.element) != null) {
                        return (Exception) data.element;
                    }
                }
            }
            // When no NetworkError was parsed, a new HttpException is built from the same status
            // code and body.
            return new HttpException(Response.error(((HttpException) exception).code(), errorBody));
        }
        return exception;
    }

    public final NetworkError parseNetworkError(String json) {
        String message;
        // Gson returns null for empty input, which gives a null result; malformed JSON throws from
        // fromJson and is not caught here.
        ApiResponse errorDto = (ApiResponse) this.gson.fromJson(json, new GenericErrorType().getType());
        if (errorDto == null) {
            return null;
        }
        ErrorDto code = (ErrorDto) errorDto.getData();
        // A body whose data.code is NEW_VERSION_OF_TAC_SHOULD_BE_AGREED or FORCE_UPDATE is parsed
        // again with its specific type token, and that data is returned cast to NetworkError.
        if (Intrinsics.areEqual((Object) code != null ? code.getCode() : null, (Object) "NEW_VERSION_OF_TAC_SHOULD_BE_AGREED")) {
            return (NetworkError) ((ApiResponse) this.gson.fromJson(json, new TacApprovalErrorType().getType())).getData();
        }
        ErrorDto code2 = (ErrorDto) errorDto.getData();
        if (Intrinsics.areEqual((Object) code2 != null ? code2.getCode() : null, (Object) "FORCE_UPDATE")) {
            return (NetworkError) ((ApiResponse) this.gson.fromJson(json, new ForceUpdateErrorType().getType())).getData();
        }
        // Any other code yields NetworkError(code, message), with both null when data is absent.
        // For example, code X with message m gives NetworkError("X", "m").
        ErrorDto data = (ErrorDto) errorDto.getData();
        String str = null;
        String code3 = data != null ? data.getCode() : null;
        if (errorDto != null) {
            ErrorDto data2 = (ErrorDto) errorDto.getData();
            if (data2 != null) {
                message = data2.getMessage();
                return new NetworkError(code3, message);
            }
        }
        message = str;
        return new NetworkError(code3, message);
    }
}
