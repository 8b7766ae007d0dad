/*
 * Collects up to seven optional parts of a dialog, each a config object, and passes them all to a
 * dialog factory in one call. Each part can be set with its setter or with a method that takes an
 * init function. That method makes a fresh config, lets the function fill it, then stores it,
 * replacing any earlier value. Parts never set stay null and are passed on as null. create and
 * createFragment read the same fields, so one builder can produce a DialogController, a
 * DialogFragment or both from the same settings.
 */
package dialog.builder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.driver.corelegacy.controller.DialogController;
import taxi.tap30.driver.corelegacy.controller.DialogFragment;

public class DialogBuilder {
    public ImageConfig image;
    public TitleConfig title;
    public DescriptionConfig description;
    public PositiveButtonConfig positiveButton;
    public NegativeButtonConfig negativeButton;
    public NeutralButtonConfig neutralButton;
    public DialogOptions dialogConfig;

    public final ImageConfig getImage() {
        return image;
    }

    public final TitleConfig getTitle() {
        return title;
    }

    public final DescriptionConfig getDescription() {
        return description;
    }

    public final PositiveButtonConfig getPositiveButton() {
        return positiveButton;
    }

    public final NegativeButtonConfig getNegativeButton() {
        return negativeButton;
    }

    public final NeutralButtonConfig getNeutralButton() {
        return neutralButton;
    }

    public final DialogOptions getDialogConfig() {
        return dialogConfig;
    }

    public final void setImage(ImageConfig image) {
        this.image = image;
    }

    public final void setTitle(TitleConfig title) {
        this.title = title;
    }

    public final void setDescription(DescriptionConfig description) {
        this.description = description;
    }

    public final void setPositiveButton(PositiveButtonConfig positiveButton) {
        this.positiveButton = positiveButton;
    }

    public final void setNegativeButton(NegativeButtonConfig negativeButton) {
        this.negativeButton = negativeButton;
    }

    public final void setNeutralButton(NeutralButtonConfig neutralButton) {
        this.neutralButton = neutralButton;
    }

    public final void setDialogConfig(DialogOptions dialogConfig) {
        this.dialogConfig = dialogConfig;
    }

    /**
     * The config is stored only after init returns, so if init throws, the earlier image stays.
     * init always gets a new, empty config, never the current one.
     */
    public final void image(Function1<? super ImageConfig, Unit> init) {
        Intrinsics.checkParameterIsNotNull(init, "init");
        ImageConfig config = new ImageConfig();
        init.invoke(config);
        image = config;
    }

    public final void title(Function1<? super TitleConfig, Unit> init) {
        Intrinsics.checkParameterIsNotNull(init, "init");
        TitleConfig config = new TitleConfig();
        init.invoke(config);
        title = config;
    }

    public final void description(Function1<? super DescriptionConfig, Unit> init) {
        Intrinsics.checkParameterIsNotNull(init, "init");
        DescriptionConfig config = new DescriptionConfig();
        init.invoke(config);
        description = config;
    }

    public final void positiveButton(Function1<? super PositiveButtonConfig, Unit> init) {
        Intrinsics.checkParameterIsNotNull(init, "init");
        PositiveButtonConfig config = new PositiveButtonConfig();
        init.invoke(config);
        positiveButton = config;
    }

    public final void negativeButton(Function1<? super NegativeButtonConfig, Unit> init) {
        Intrinsics.checkParameterIsNotNull(init, "init");
        NegativeButtonConfig config = new NegativeButtonConfig();
        init.invoke(config);
        negativeButton = config;
    }

    public final void neutralButton(Function1<? super NeutralButtonConfig, Unit> init) {
        Intrinsics.checkParameterIsNotNull(init, "init");
        NeutralButtonConfig config = new NeutralButtonConfig();
        init.invoke(config);
        neutralButton = config;
    }

    /**
     * Follows the same pattern as the part methods above: a second call keeps only its own config,
     * and nothing carries over from the first.
     */
    public final void dialogConfig(Function1<? super DialogOptions, Unit> init) {
        Intrinsics.checkParameterIsNotNull(init, "init");
        DialogOptions config = new DialogOptions();
        init.invoke(config);
        dialogConfig = config;
    }

    /**
     * Passes the fields in a fixed order: image, title, description, positive, negative, neutral,
     * options. Reassigning a part after this call does not change what was passed.
     */
    public final DialogController create() {
        return DialogController.Companion.createDialogController(image, title, description, positiveButton, negativeButton, neutralButton, dialogConfig);
    }

    /**
     * Passes the same fields in the same order as create, but to the fragment factory.
     */
    public final DialogFragment createFragment() {
        return DialogFragment.Companion.createDialogFragment(image, title, description, positiveButton, negativeButton, neutralButton, dialogConfig);
    }
}
