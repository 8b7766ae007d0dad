/*
 * Shows a modal list of strings through a singleton with static state. show inflates the dialog
 * layout, lets setValues wire a close button and a RecyclerView whose item clicks report their
 * position to the listener, stores the dialog and listener in static fields and shows it. dismiss
 * closes the stored dialog and clears both fields, while a dismiss callback clears the dialog
 * field only when it still holds the dialog that closed.
 */
package taxi.tap30.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import taxi.tap30.ui.ExtensionKt;
import taxi.tap30.ui.R;
import taxi.tap30.ui.shape.ShapeKt;

public final class DialogItem {
    /**
     * Set by the constructor, which the static initializer runs once at class load; any later new
     * DialogItem() replaces it.
     */
    public static DialogItem INSTANCE;
    public static AlertDialog dialog;
    public static DialogItem.Listener listener;

    public DialogItem() {
        INSTANCE = this;
    }

    private final void setValues(View v, DialogItem.Listener dialogItemListener, AlertDialog dialog, Context context, List<String> list, String colorCode) {
        TextView button = (TextView)v.findViewById(R.id.button_dialogitem_close);
        RecyclerView recyclerView = (RecyclerView)v.findViewById(R.id.recyclerview_dialogitem);
        Typeface typeFace = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/IRANSans.ttf");
        button.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        button.setTypeface(typeFace);
        // Color.parseColor throws IllegalArgumentException on a malformed code, so colorCode must
        // be a valid color string such as "#RRGGBB".
        button.setTextColor(Color.parseColor(colorCode));
        button.setBackground(ShapeKt.toRadiusBorder(new GradientDrawable(), colorCode, "#FFFFFF", ExtensionKt.getDp(28)));
        // Bridges to Kotlin's Function1: the boxed invoke unboxes the position and returns Unit. A
        // null listener makes item clicks do nothing, and item clicks do not close the dialog.
        Function1 itemListener = new Function1() {
            public Object invoke(Object value) {
                this.invoke(((Number)value).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int position) {
                if (dialogItemListener != null) {
                    dialogItemListener.onItemClicked(position);
                }

            }
        };
        Intrinsics.checkExpressionValueIsNotNull(typeFace, "typeface");
        recyclerView.setAdapter(new DialogItemAdapter(list, itemListener, typeFace, colorCode));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Clears the static listener so it is not held after the dialog closes. The static dialog
     * field is cleared as well.
     */
    public final void dismiss() {
        AppCompatDialog currentDialog = dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }

        dialog = null;
        listener = null;
    }

    /**
     * Returns this for chaining; activity, texts and themeColor must be non-null, while listener
     * may be null.
     */
    public final DialogItem show(Activity activity, List<String> texts, DialogItem.Listener listener, String themeColor) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(texts, "texts");
        Intrinsics.checkParameterIsNotNull(themeColor, "themeColor");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialogitem, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        DialogItem.listener = listener;
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
        Context context = activity.getBaseContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "activity.baseContext");
        this.setValues(view, listener, dialog, context, texts, themeColor);
        // Overwrites the static reference without dismissing an earlier dialog, so a second show
        // while one is open leaves the first on screen but no longer reachable through dismiss.
        this.dialog = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface closed) {
                // The identity check keeps a newer dialog referenced when an older one closes
                // later.
                if (DialogItem.dialog == closed) {
                    DialogItem.dialog = null;
                }
            }
        });
        dialog.show();
        return this;
    }

    static {
        new DialogItem();
    }

    public interface Listener {
        void onItemClicked(int position);
    }
}
