/*
 * Helpers for turning network failures into app-level errors and for parsing JSON with Gson.
 * error() digs into a Retrofit HttpException's error body and parses it as an ApiResponse that
 * wraps an ErrorDto. isHttpLogicalError() classifies a failure by status code alone. fromJson()
 * builds a Gson target type from a TypeToken and parses the given string into it.
 */
package app.json;

import app.dto.ApiResponse;
import app.dto.ErrorDto;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;
import retrofit2.Response;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import taxi.tap30.driver.core.entity.Error;

public final class ApiErrorsKt {
   // Reads the server's error body of an HTTP failure; null when there is none or it can't be parsed.
   public static final Error error(Throwable $this$error) {
      Intrinsics.checkParameterIsNotNull($this$error, "$this$error");

      try {
         // Every other Throwable, and any HTTP failure without a response or an error body, falls
         // through to the null result.
         if($this$error instanceof HttpException) {
            Response response = ((HttpException)$this$error).response();
            if(response != null) {
               ResponseBody body = response.errorBody();
               if(body != null) {
                  JsonProvider.Companion companion = JsonProvider.Companion;
                  Gson gson = companion.getGSON();
                  // OkHttp's string() reads the whole body and closes it, so the body can be read
                  // only once.
                  String json = body.string();
                  Intrinsics.checkExpressionValueIsNotNull(json, "body.string()");
                  Type type = (new TypeToken<ApiResponse<? extends ErrorDto>>() {
                  }).getType();
                  ApiResponse apiResponse = (ApiResponse)gson.fromJson(json, type);
                  if(apiResponse != null) {
                     Object data = apiResponse.getData();
                     if(data != null) {
                        ErrorDto errorDto = (ErrorDto)data;
                        String code = errorDto.getCode();
                        String message = errorDto.getMessage();
                        // A missing message becomes an empty string, but a null code is passed
                        // through unchanged.
                        if(message == null) {
                           message = "";
                        }

                        return new Error(code, message, $this$error);
                     }
                  }
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return (Error)null;
   }

   public static final boolean isHttpLogicalError(Throwable $this$isHttpLogicalError) {
      Intrinsics.checkParameterIsNotNull($this$isHttpLogicalError, "$this$isHttpLogicalError");
      boolean result;
      // True only for an HttpException with status 406; every other status and every non-HTTP
      // Throwable gives false.
      if($this$isHttpLogicalError instanceof HttpException && ((HttpException)$this$isHttpLogicalError).code() == 406) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final <T> T fromJson(Gson $this$fromJson, String json) {
      Intrinsics.checkParameterIsNotNull($this$fromJson, "$this$fromJson");
      Intrinsics.checkParameterIsNotNull(json, "json");
      Intrinsics.needClassReification();
      Type type = (new TypeToken<T>() {
      }).getType();
      return $this$fromJson.fromJson(json, type);
   }
}
