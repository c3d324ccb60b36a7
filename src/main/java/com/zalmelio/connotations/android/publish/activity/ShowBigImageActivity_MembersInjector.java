/*
 * Sets the injected fields of a ShowBigImageActivity from fifteen providers. The constructor and
 * create only store the providers and nothing is read from them until injectMembers runs.
 * injectMembers hands six of them to the BaseActivity_MembersInjector helpers, then calls get()
 * once on each of the other nine and writes each result into its own field. The static inject
 * methods set one field each from a given provider, so a single field can be filled without
 * running the whole sequence.
 */
package com.zalmelio.connotations.android.publish.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.publish.adapter.BigImageAdapter;
import com.zalmelio.connotations.android.publish.presenter.ShowBigImagePresenter;

import java.util.List;
import com.zalmelio.connotations.base.ActivityManager;
import com.zalmelio.connotations.base.BaseActivity_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills a ShowBigImageActivity's injected fields: the BaseActivity members, then presenter, adapter, the positions and the path lists. The argument order of create follows the component.
 */
public final class ShowBigImageActivity_MembersInjector
    implements MembersInjector<ShowBigImageActivity> {
  /**
   * This provider and the five after it feed only the BaseActivity fields; they are passed on to
   * BaseActivity_MembersInjector and are never read directly in this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  /**
   * Two separate fragment injectors are kept, one typed for support-library fragments and one for
   * android.app fragments, and each goes to its own base helper.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * The providers from here down each back exactly one field of ShowBigImageActivity, which
   * injectMembers assigns in declaration order.
   */
  private final Provider<ShowBigImagePresenter> presenterProvider;

  private final Provider<BigImageAdapter> adapterProvider;

  /**
   * selectPosition and selectedPosition (the last provider) are separate providers filling
   * separate fields, so swapping them at a call site would compile but fill the wrong field.
   */
  private final Provider<Integer> selectPositionProvider;

  private final Provider<Integer> currentPositionProvider;

  private final Provider<Integer> alreadySelectedCountProvider;

  /**
   * filePath and picList have the same List<String> type but come from distinct providers; the
   * type alone does not tell them apart.
   */
  private final Provider<List<String>> filePathProvider;

  private final Provider<Boolean> isOnlyShowProvider;

  private final Provider<List<String>> picListProvider;

  private final Provider<Integer> selectedPositionProvider;

  /**
   * The providers are stored without any null check, so a null provider fails only later, in
   * injectMembers or a static setter, when its get() is called.
   */
  public ShowBigImageActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ShowBigImagePresenter> presenterProvider,
      Provider<BigImageAdapter> adapterProvider,
      Provider<Integer> selectPositionProvider,
      Provider<Integer> currentPositionProvider,
      Provider<Integer> alreadySelectedCountProvider,
      Provider<List<String>> filePathProvider,
      Provider<Boolean> isOnlyShowProvider,
      Provider<List<String>> picListProvider,
      Provider<Integer> selectedPositionProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.eventBusProvider = eventBusProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.selectPositionProvider = selectPositionProvider;
    this.currentPositionProvider = currentPositionProvider;
    this.alreadySelectedCountProvider = alreadySelectedCountProvider;
    this.filePathProvider = filePathProvider;
    this.isOnlyShowProvider = isOnlyShowProvider;
    this.picListProvider = picListProvider;
    this.selectedPositionProvider = selectedPositionProvider;
  }

  /**
   * Static factory that only forwards to the constructor; the argument order must match the
   * constructor exactly, because several arguments share a type (four Integer and two
   * List<String>).
   */
  public static MembersInjector<ShowBigImageActivity> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ShowBigImagePresenter> presenterProvider,
      Provider<BigImageAdapter> adapterProvider,
      Provider<Integer> selectPositionProvider,
      Provider<Integer> currentPositionProvider,
      Provider<Integer> alreadySelectedCountProvider,
      Provider<List<String>> filePathProvider,
      Provider<Boolean> isOnlyShowProvider,
      Provider<List<String>> picListProvider,
      Provider<Integer> selectedPositionProvider) {
    return new ShowBigImageActivity_MembersInjector(
        contextProvider,
        dialogProvider,
        eventBusProvider,
        activityManagerProvider,
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        presenterProvider,
        adapterProvider,
        selectPositionProvider,
        currentPositionProvider,
        alreadySelectedCountProvider,
        filePathProvider,
        isOnlyShowProvider,
        picListProvider,
        selectedPositionProvider);
  }

  /**
   * The base-class fields are filled before any field of this class, so by the time presenter is
   * set, context, dialog and the rest of the base fields are already in place.
   */
  @Override
  public void injectMembers(ShowBigImageActivity instance) {
    // Throwing before the first helper call means a null instance leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectDialog(instance, dialogProvider);
    BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider);
    BaseActivity_MembersInjector.injectActivityManager(instance, activityManagerProvider);
    BaseActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    BaseActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // Each get() runs once per injectMembers call; with an unscoped provider, injecting the same
    // activity twice can replace these fields with new objects.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.selectPosition = selectPositionProvider.get();
    instance.currentPosition = currentPositionProvider.get();
    instance.alreadySelectedCount = alreadySelectedCountProvider.get();
    instance.filePath = filePathProvider.get();
    instance.isOnlyShow = isOnlyShowProvider.get();
    instance.picList = picListProvider.get();
    instance.selectedPosition = selectedPositionProvider.get();
  }

  /**
   * This static setter and the ones below it each call get() on every use and overwrite only their
   * own field, leaving the base fields and the other fields unchanged.
   */
  public static void injectPresenter(
      ShowBigImageActivity instance, Provider<ShowBigImagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      ShowBigImageActivity instance, Provider<BigImageAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectSelectPosition(
      ShowBigImageActivity instance, Provider<Integer> selectPositionProvider) {
    instance.selectPosition = selectPositionProvider.get();
  }

  public static void injectCurrentPosition(
      ShowBigImageActivity instance, Provider<Integer> currentPositionProvider) {
    instance.currentPosition = currentPositionProvider.get();
  }

  public static void injectAlreadySelectedCount(
      ShowBigImageActivity instance, Provider<Integer> alreadySelectedCountProvider) {
    instance.alreadySelectedCount = alreadySelectedCountProvider.get();
  }

  public static void injectFilePath(
      ShowBigImageActivity instance, Provider<List<String>> filePathProvider) {
    instance.filePath = filePathProvider.get();
  }

  public static void injectIsOnlyShow(
      ShowBigImageActivity instance, Provider<Boolean> isOnlyShowProvider) {
    instance.isOnlyShow = isOnlyShowProvider.get();
  }

  public static void injectPicList(
      ShowBigImageActivity instance, Provider<List<String>> picListProvider) {
    instance.picList = picListProvider.get();
  }

  public static void injectSelectedPosition(
      ShowBigImageActivity instance, Provider<Integer> selectedPositionProvider) {
    instance.selectedPosition = selectedPositionProvider.get();
  }
}
