/*
 * Base for screens in a chain of ScreenSlot nodes: each keeps its parent slot, a title and the
 * result it was last displayed with. display optionally converts the input into that result, runs
 * onCreated, refreshes the options menu when needed and queues a ScreenRunnable on the tracker
 * taken at construction; create wraps the stored result in a ScreenAction. Subclasses supply
 * onCreated, createView and onShown and may override the data hooks.
 */
package com.sydetec.droid.common.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.registry.InfoWindowAdapterHolder;
import com.sydetec.droid.common.registry.LayoutIds;
import com.sydetec.droid.common.widgets.SaveDiscardChecker;
import com.sydetec.droid.util.UiUtils;
import com.sydetec.util.Provider;

import org.apache.log4j.Logger;

public abstract class ScreenBase<A extends Activity,X> implements ScreenSlot<A> {
    private final boolean autoRetain;
    /**
     * Taken once from the provider in the constructor, so the provider must be non-null; every
     * display call queues its work here.
     */
    protected final TimedTracker taskQueue;
    protected final ScreenSlot<A> parentController;
    X result;
    /**
     * Default false; isAvailable falls back to it when the activity has no save/discard container.
     */
    boolean resultReady;
    protected String title;
    
    protected ScreenBase(ScreenSlot<A> parent, String title, boolean autoRetain,
        Provider<TimedTracker> tracker){
        this.parentController=parent;
        this.title=title;
        this.autoRetain=autoRetain;
        this.taskQueue= tracker.get();
    }

    public static <S extends Activity> AlertDialog showDialog(S activity, String msg){
        return UiUtils.showAlertDialog(activity, msg, true);
    }

    // Other names the screens call for showDialog and onViewReady
    public static <S extends Activity> AlertDialog showLoadingDialog(S activity, String msg){ return showDialog(activity, msg); }
    public static <S extends Activity> AlertDialog showProgressDialog(S activity, String msg){ return showDialog(activity, msg); }
    public static <S extends Activity> AlertDialog createDialog(S activity, String msg){ return showDialog(activity, msg); }
    public void finishRender(Activity activity, Boolean isForward, View view){ onViewReady(activity, isForward, view); }
    public void bindPage(Activity activity, Boolean isForward, View view){ onViewReady(activity, isForward, view); }
    
    @Override
    public ClickListenerBase<A> create(A activity, Provider<TimedTracker> tracker, Boolean isForward){
        // The action's params are the result stored by the last display call, null before any.
        return createAction(activity, tracker, result, isForward);
    }

    public ClickListenerBase<A> createAction(A activity, Provider<TimedTracker> tracker, Object params, Boolean isForward){
        return new ScreenAction(this, activity, tracker, this, params, isForward);
    }
    
    @Override
    public Object process(Object params) {
        // Null input returns null without calling prepareData, and the default prepareData also
        // returns null, so a subclass must override it for process to yield anything.
        return params==null ? null : prepareData((X)params);
    }
    
    @Override
    public final void show(A activity){
        // Always passes no input and isForward false, so the stored result is cleared.
        display(activity, null, false);
    }
    
    public void onViewReady(Activity activity, Boolean isForward, View view){
        // Null isForward means no animation; true loads the enter animation, false the exit one,
        // and either is skipped when it or the view is null.
        if(isForward!=null) {
            LayoutIds layoutIds=InfoWindowAdapterHolder.getInfoWindowAdapter();
            Animation animation = isForward ? AnimationUtils.loadAnimation(activity, layoutIds.getEnterAnimationId()) : 
                AnimationUtils.loadAnimation(activity, layoutIds.getExitAnimationId());
            if(animation!=null && view!=null)
                view.startAnimation(animation);
        }
    }
    
    @Override
    @SuppressLint("NewApi")
    public void display(A activity, Object input, Boolean isForward){
        // Input is converted only for skippable screens: with autoRetain false or null input,
        // preparedData is null and the previous result is dropped; with autoRetain true and input
        // "a", toResult("a") is stored.
        Object preparedData = isSkippable() && input!=null ? toResult(input) : null;
        // onCreated runs before the result is replaced and before the view task is queued.
        onCreated(activity);
        this.result = (X)preparedData;
        // NewApi is suppressed for invalidateOptionsMenu, called only by screens that report an
        // options menu.
        if(this.hasOptionsMenu())
            activity.invalidateOptionsMenu();
        ScreenRunnable task = new ScreenRunnable(this, activity, preparedData, isForward);
        taskQueue.run(task);
    }
    
    public void setTitle(String title) { this.title = title; }
    
    @Override
    public ScreenSlot<A> getNext() {
        return this.parentController;
    }

    protected Object prepareData(X input) {
        return null;
    }
    
    protected abstract void onCreated(Activity activity);

    protected abstract View createView(Activity activity, Object input, Boolean isForward);
    
    @Override
    public Object getParams() {
        return this.result;
    }
    
    protected X toResult(Object input) {
        // Unchecked cast: a wrong type is not caught here but where the value is later used as an
        // X.
        return (X)input;
    }
    
    protected abstract void onShown(Activity act) ;

    protected boolean hasOptionsMenu(){
        return false;
    }

    @Override
    public final boolean isAvailable(A activity){
        // Same as hasSaveDiscardContainer || resultReady, with a new checker made on each call.
        return new SaveDiscardChecker().hasSaveDiscardContainer(activity) ? true : resultReady;
    }
    
    @Override
    public boolean isSkippable() { return this.autoRetain; }
    
    protected Logger getLogger() {
        // Named after the runtime subclass, so each screen logs under its own class.
        return Logger.getLogger(this.getClass());
    }
    
    public String getScreenTitle() { return this.title; }
}
