/*
 * Base Conductor controller that binds ButterKnife views to the view that subclasses inflate, and
 * unbinds them when that view is destroyed. Creation runs inflateView, then binding, then the
 * onViewCreated hook, so bound fields are already set inside that hook.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bluelinelabs.conductor.Controller;

abstract public class ButterKnifeController extends Controller {
    /**
     * Set on each view creation and cleared in onDestroyView, so it is non-null only while a view
     * exists.
     */
    public Unbinder unbinder;

    public ButterKnifeController() {
    }

    public ButterKnifeController(Bundle args) {
        super(args);
    }

    abstract public View inflateView(@NonNull LayoutInflater inflater,
                                     @NonNull ViewGroup container);

    public void onViewCreated(@NonNull View view) {
        // do nothing
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle savedViewState) {
        // Drops the saved view state and delegates to the two-argument variant, which subclasses
        // may override.
        return onCreateView(inflater, container);
    }

    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflateView(inflater, container);
        unbinder = ButterKnife.bind(this, view);
        onViewCreated(view);
        return view;
    }

    @Override
    public void onDestroyView(@NonNull View view)
    {
        super.onDestroyView(view);
        // Assumes onCreateView ran first; otherwise unbinder is null here.
        unbinder.unbind();
        // Cleared so the next view gets its own fresh binding.
        unbinder=null;
    }
}
