// Stand-in for the push SDK client (com.lorredex.push), whose classes the source lacks and no registry serves.
package com.lorredex.push;

public interface Callback<T> {
    void onSuccess(T result);

    void onFailure(Throwable error);
}
