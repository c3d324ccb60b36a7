/*
 * Resolves Android data binding objects for the app's layouts. Given an inflated root view and its
 * layout resource id, getDataBinder confirms the id belongs to a known layout. It then checks the
 * root view's tag against the one tag string accepted for that layout and constructs the matching
 * binding class. The nested InnerLayoutIdLookup map ties each accepted tag string to its layout
 * id, and getLayoutId reads that map to turn a tag back into an id, while InnerBrLookup holds
 * binding variable names by index for convertBrIdToString. Both tables are static and filled once
 * when their holder class is first used.
 */
package android.databinding;

import android.view.View;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.databinding.ActivityBaseBinding;
import com.zalmelio.connotations.databinding.ActivityEditUserInfoBinding;
import com.zalmelio.connotations.databinding.ActivityFramedVideoBinding;
import com.zalmelio.connotations.databinding.ActivityLoginBinding;
import com.zalmelio.connotations.databinding.ActivityMainBinding;
import com.zalmelio.connotations.databinding.ActivityPublishEditBinding;
import com.zalmelio.connotations.databinding.ActivitySelectPicBinding;
import com.zalmelio.connotations.databinding.ActivitySelectVideoBinding;
import com.zalmelio.connotations.databinding.ActivityShareCardBinding;
import com.zalmelio.connotations.databinding.ActivityShowBigImageBinding;
import com.zalmelio.connotations.databinding.ActivityTakeVideoBinding;
import com.zalmelio.connotations.databinding.ActivityWebviewBinding;
import com.zalmelio.connotations.databinding.ActivityWelcomeBinding;
import com.zalmelio.connotations.databinding.AdapterCollectBinding;
import com.zalmelio.connotations.databinding.AdapterCommentBinding;
import com.zalmelio.connotations.databinding.AdapterCommentHeadBinding;
import com.zalmelio.connotations.databinding.AdapterFollowMeBinding;
import com.zalmelio.connotations.databinding.AdapterFollowedBinding;
import com.zalmelio.connotations.databinding.AdapterGoodListBinding;
import com.zalmelio.connotations.databinding.AdapterMessageBinding;
import com.zalmelio.connotations.databinding.AdapterNewsBinding;
import com.zalmelio.connotations.databinding.AdapterPublicEditImageBinding;
import com.zalmelio.connotations.databinding.AdapterTopicBinding;
import com.zalmelio.connotations.databinding.AdapterUserBinding;
import com.zalmelio.connotations.databinding.DialogBottomLayoutBinding;
import com.zalmelio.connotations.databinding.DialogClearCacheBinding;
import com.zalmelio.connotations.databinding.DialogLoadingBinding;
import com.zalmelio.connotations.databinding.FragmentBaseBinding;
import com.zalmelio.connotations.databinding.FragmentCommentBinding;
import com.zalmelio.connotations.databinding.FragmentCommentReplyBinding;
import com.zalmelio.connotations.databinding.FragmentFavoriteBinding;
import com.zalmelio.connotations.databinding.FragmentFollowBinding;
import com.zalmelio.connotations.databinding.FragmentFollowMeBinding;
import com.zalmelio.connotations.databinding.FragmentFollowTopicBinding;
import com.zalmelio.connotations.databinding.FragmentFoundBinding;
import com.zalmelio.connotations.databinding.FragmentGoodBinding;
import com.zalmelio.connotations.databinding.FragmentMainBinding;
import com.zalmelio.connotations.databinding.FragmentMessageBinding;
import com.zalmelio.connotations.databinding.FragmentMineBinding;
import com.zalmelio.connotations.databinding.FragmentMineDetailBinding;
import com.zalmelio.connotations.databinding.FragmentMyNewsCommentBinding;
import com.zalmelio.connotations.databinding.FragmentPictureBinding;
import com.zalmelio.connotations.databinding.FragmentRecommendBinding;
import com.zalmelio.connotations.databinding.FragmentRegisterBinding;
import com.zalmelio.connotations.databinding.FragmentRoomListBinding;
import com.zalmelio.connotations.databinding.FragmentSearchBinding;
import com.zalmelio.connotations.databinding.FragmentSearchResultBinding;
import com.zalmelio.connotations.databinding.FragmentSettingBinding;
import com.zalmelio.connotations.databinding.FragmentTextBinding;
import com.zalmelio.connotations.databinding.FragmentTopicBinding;
import com.zalmelio.connotations.databinding.FragmentVideoBinding;
import com.zalmelio.connotations.databinding.FragmentVideoCommentBinding;
import com.zalmelio.connotations.databinding.ImagePopupwindowBinding;
import com.zalmelio.connotations.databinding.ItemImageAdapterBinding;
import com.zalmelio.connotations.databinding.ItemSelectPopupwindowBinding;
import com.zalmelio.connotations.databinding.ItemSelectVideoBinding;
import com.zalmelio.connotations.databinding.NeedLoginLayoutBinding;
import com.zalmelio.connotations.databinding.PublishPopupwindowBinding;
import com.zalmelio.connotations.databinding.TabItemBinding;
import com.zalmelio.connotations.databinding.VerifyCodeDialogBinding;

import java.util.HashMap;

/**
 * Holds no instance fields: every answer comes from the layout id or tag passed in and from the
 * two static lookup tables at the bottom, so separate instances give identical results.
 */
class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Nothing to set up here, because both lookup tables are static and do not depend on an
   * instance.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Returns null for any layout id outside the lookup table before the view is touched, so a view
   * without a tag only fails for layouts this mapper knows. For a known id, a missing tag throws
   * RuntimeException and any other wrong tag throws IllegalArgumentException. Example: layoutId
   * R.layout.fragment_main with tag "layout/fragment_main_0" yields a new FragmentMainBinding,
   * while the same id with tag "layout/fragment_main_1" throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Only layouts known to this mapper are expected to carry a binding tag
    if(InnerLayoutIdLookup.sKeys.containsValue(layoutId)) {
      // Only reached after containsValue has scanned the map's values and found layoutId, a linear
      // pass over all 60 entries on every call.
      final Object tag = view.getTag();
      // A null tag gets its own error here. Without this check it would reach the switch, fail the
      // equals comparison and be reported as an invalid tag with "Received: null".
      if(tag == null) {
        // Unchecked and without a layout name in the message; any root view lacking a tag for a
        // known layout id ends here.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the key that InnerLayoutIdLookup maps to the same
      // layout id, so the two tables are edited together. This switch compiles only while the
      // R.layout fields used as case labels are constant expressions.
      switch(layoutId) {
        // Pattern shared by all 60 cases: the literal is compared with equals, so a tag of a
        // non-String type fails the comparison instead of throwing ClassCastException, and it
        // lands on the IllegalArgumentException below.
        case  R.layout.activity_login: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          // The message names the layout and shows the received tag. For example, passing the
          // activity_login id with a view tagged "layout/activity_main_0" gives "The tag for
          // activity_login is invalid. Received: layout/activity_main_0".
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  R.layout.activity_main: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  R.layout.activity_select_pic: {
          if("layout/activity_select_pic_0".equals(tag)) {
            return new ActivitySelectPicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_pic is invalid. Received: " + tag);
        }
        case  R.layout.activity_select_video: {
          if("layout/activity_select_video_0".equals(tag)) {
            return new ActivitySelectVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_video is invalid. Received: " + tag);
        }
        case  R.layout.activity_share_card: {
          if("layout/activity_share_card_0".equals(tag)) {
            return new ActivityShareCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_card is invalid. Received: " + tag);
        }
        case  R.layout.activity_show_big_image: {
          if("layout/activity_show_big_image_0".equals(tag)) {
            return new ActivityShowBigImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_big_image is invalid. Received: " + tag);
        }
        case  R.layout.activity_take_video: {
          if("layout/activity_take_video_0".equals(tag)) {
            return new ActivityTakeVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_video is invalid. Received: " + tag);
        }
        case  R.layout.activity_webview: {
          if("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  R.layout.activity_welcome: {
          if("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // Adapter layouts get the same treatment as the activity layouts above: the binding is
        // built from the single root view passed in, and the component argument goes to its
        // constructor unchanged, null included.
        case  R.layout.adapter_collect: {
          if("layout/adapter_collect_0".equals(tag)) {
            return new AdapterCollectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_collect is invalid. Received: " + tag);
        }
        case  R.layout.adapter_comment: {
          if("layout/adapter_comment_0".equals(tag)) {
            return new AdapterCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_comment is invalid. Received: " + tag);
        }
        case  R.layout.adapter_comment_head: {
          if("layout/adapter_comment_head_0".equals(tag)) {
            return new AdapterCommentHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_comment_head is invalid. Received: " + tag);
        }
        case  R.layout.adapter_follow_me: {
          if("layout/adapter_follow_me_0".equals(tag)) {
            return new AdapterFollowMeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_follow_me is invalid. Received: " + tag);
        }
        case  R.layout.adapter_followed: {
          if("layout/adapter_followed_0".equals(tag)) {
            return new AdapterFollowedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_followed is invalid. Received: " + tag);
        }
        case  R.layout.adapter_good_list: {
          if("layout/adapter_good_list_0".equals(tag)) {
            return new AdapterGoodListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_good_list is invalid. Received: " + tag);
        }
        case  R.layout.adapter_message: {
          if("layout/adapter_message_0".equals(tag)) {
            return new AdapterMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_message is invalid. Received: " + tag);
        }
        case  R.layout.adapter_news: {
          if("layout/adapter_news_0".equals(tag)) {
            return new AdapterNewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_news is invalid. Received: " + tag);
        }
        case  R.layout.adapter_public_edit_image: {
          if("layout/adapter_public_edit_image_0".equals(tag)) {
            return new AdapterPublicEditImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_public_edit_image is invalid. Received: " + tag);
        }
        case  R.layout.adapter_topic: {
          if("layout/adapter_topic_0".equals(tag)) {
            return new AdapterTopicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_topic is invalid. Received: " + tag);
        }
        case  R.layout.adapter_user: {
          if("layout/adapter_user_0".equals(tag)) {
            return new AdapterUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_user is invalid. Received: " + tag);
        }
        // Because both the id and the tag must agree, passing R.layout.dialog_loading with a view
        // tagged for dialog_clear_cache produces the invalid-tag error rather than a binding of
        // the wrong type.
        case  R.layout.dialog_bottom_layout: {
          if("layout/dialog_bottom_layout_0".equals(tag)) {
            return new DialogBottomLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_layout is invalid. Received: " + tag);
        }
        case  R.layout.dialog_clear_cache: {
          if("layout/dialog_clear_cache_0".equals(tag)) {
            return new DialogClearCacheBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clear_cache is invalid. Received: " + tag);
        }
        case  R.layout.dialog_loading: {
          if("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        // Matching is exact string equality, so a tag that differs only by letter case or by
        // trailing whitespace is rejected like any other wrong tag.
        case  R.layout.fragment_base: {
          if("layout/fragment_base_0".equals(tag)) {
            return new FragmentBaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
        }
        case  R.layout.fragment_comment: {
          if("layout/fragment_comment_0".equals(tag)) {
            return new FragmentCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
        }
        case  R.layout.fragment_comment_reply: {
          if("layout/fragment_comment_reply_0".equals(tag)) {
            return new FragmentCommentReplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_reply is invalid. Received: " + tag);
        }
        case  R.layout.fragment_favorite: {
          if("layout/fragment_favorite_0".equals(tag)) {
            return new FragmentFavoriteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
        }
        case  R.layout.fragment_follow: {
          if("layout/fragment_follow_0".equals(tag)) {
            return new FragmentFollowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
        }
        case  R.layout.fragment_follow_me: {
          if("layout/fragment_follow_me_0".equals(tag)) {
            return new FragmentFollowMeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_me is invalid. Received: " + tag);
        }
        case  R.layout.fragment_follow_topic: {
          if("layout/fragment_follow_topic_0".equals(tag)) {
            return new FragmentFollowTopicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_topic is invalid. Received: " + tag);
        }
        case  R.layout.fragment_found: {
          if("layout/fragment_found_0".equals(tag)) {
            return new FragmentFoundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_found is invalid. Received: " + tag);
        }
        case  R.layout.fragment_good: {
          if("layout/fragment_good_0".equals(tag)) {
            return new FragmentGoodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_good is invalid. Received: " + tag);
        }
        case  R.layout.fragment_main: {
          if("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  R.layout.fragment_message: {
          if("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  R.layout.fragment_mine: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  R.layout.fragment_mine_detail: {
          if("layout/fragment_mine_detail_0".equals(tag)) {
            return new FragmentMineDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_detail is invalid. Received: " + tag);
        }
        case  R.layout.fragment_my_news_comment: {
          if("layout/fragment_my_news_comment_0".equals(tag)) {
            return new FragmentMyNewsCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_news_comment is invalid. Received: " + tag);
        }
        case  R.layout.fragment_picture: {
          if("layout/fragment_picture_0".equals(tag)) {
            return new FragmentPictureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture is invalid. Received: " + tag);
        }
        case  R.layout.fragment_recommend: {
          if("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  R.layout.fragment_register: {
          if("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  R.layout.fragment_room_list: {
          if("layout/fragment_room_list_0".equals(tag)) {
            return new FragmentRoomListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_list is invalid. Received: " + tag);
        }
        case  R.layout.fragment_search: {
          if("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  R.layout.fragment_search_result: {
          if("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  R.layout.fragment_setting: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  R.layout.fragment_text: {
          if("layout/fragment_text_0".equals(tag)) {
            return new FragmentTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text is invalid. Received: " + tag);
        }
        case  R.layout.fragment_topic: {
          if("layout/fragment_topic_0".equals(tag)) {
            return new FragmentTopicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
        }
        case  R.layout.fragment_video: {
          if("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  R.layout.fragment_video_comment: {
          if("layout/fragment_video_comment_0".equals(tag)) {
            return new FragmentVideoCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_comment is invalid. Received: " + tag);
        }
        // Popup window layouts follow the same tag-then-construct pattern. A new binding object is
        // created on every call with no caching, so two calls for the same view give two distinct
        // bindings.
        case  R.layout.image_popupwindow: {
          if("layout/image_popupwindow_0".equals(tag)) {
            return new ImagePopupwindowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_popupwindow is invalid. Received: " + tag);
        }
        case  R.layout.item_image_adapter: {
          if("layout/item_image_adapter_0".equals(tag)) {
            return new ItemImageAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_adapter is invalid. Received: " + tag);
        }
        case  R.layout.item_select_popupwindow: {
          if("layout/item_select_popupwindow_0".equals(tag)) {
            return new ItemSelectPopupwindowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_popupwindow is invalid. Received: " + tag);
        }
        case  R.layout.item_select_video: {
          if("layout/item_select_video_0".equals(tag)) {
            return new ItemSelectVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_video is invalid. Received: " + tag);
        }
        case  R.layout.need_login_layout: {
          if("layout/need_login_layout_0".equals(tag)) {
            return new NeedLoginLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for need_login_layout is invalid. Received: " + tag);
        }
        case  R.layout.publish_popupwindow: {
          if("layout/publish_popupwindow_0".equals(tag)) {
            return new PublishPopupwindowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for publish_popupwindow is invalid. Received: " + tag);
        }
        case  R.layout.tab_item: {
          if("layout/tab_item_0".equals(tag)) {
            return new TabItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item is invalid. Received: " + tag);
        }
        // These last five cases sit after tab_item rather than with the other activity entries.
        // Switch case order has no effect on which case runs, so a new layout's case can go
        // anywhere in the switch.
        case  R.layout.activity_base: {
          if("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  R.layout.activity_edit_user_info: {
          if("layout/activity_edit_user_info_0".equals(tag)) {
            return new ActivityEditUserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
        }
        case  R.layout.activity_framed_video: {
          if("layout/activity_framed_video_0".equals(tag)) {
            return new ActivityFramedVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_framed_video is invalid. Received: " + tag);
        }
        case  R.layout.activity_publish_edit: {
          if("layout/activity_publish_edit_0".equals(tag)) {
            return new ActivityPublishEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_edit is invalid. Received: " + tag);
        }
        // Last case of the switch. There is no default branch, so a known id without a matching
        // case leaves the switch and reaches the null return below.
        case  R.layout.verify_code_dialog: {
          if("layout/verify_code_dialog_0".equals(tag)) {
            return new VerifyCodeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for verify_code_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id that containsValue did not find, such as the 0 that getLayoutId
    // returns for an unknown tag, since Android never assigns 0 as a resource id.
    return null;
  }

  /**
   * Returns null whatever the views or layout id, so this mapper produces no binding from an array
   * of root views; only the single-view overload above builds bindings.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Maps a root-view tag back to its layout resource id, using the same table that gates
   * getDataBinder. Both a null tag and an unknown tag give 0, which is never a resource id, so 0
   * reads as not found. Example: "layout/tab_item_0" gives R.layout.tab_item, while "tab_item"
   * without the prefix and suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would just return null for it here, so this check
    // short-circuits to the same 0 result without a lookup.
    if (tag == null) {
      return 0;
    }
    // Kept as Integer so that a missing key shows up as null; unboxing the lookup result straight
    // into an int would throw NullPointerException for an unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding variable index into its name by position in InnerBrLookup.sKeys: 0 gives
   * "_all" and 1 gives "item". Any index outside that range, such as -1 or 2, gives null instead
   * of an ArrayIndexOutOfBoundsException.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are needed: the lower one rejects negative ids, and the upper one uses the array
    // length, so the check stays correct if names are added to the table.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return (InnerBrLookup.sKeys[localId]);
    }
    return null;
  }

  /**
   * Static holder whose array is created when the JVM first initialises the class, here on first
   * use from convertBrIdToString. Position is the lookup key, so reordering the entries changes
   * which name each index returns.
   */
  private static class InnerBrLookup {
    /**
     * Two names, so the only valid indices are 0 and 1.
     */
    static String[] sKeys = new String[]{
      "_all","item"};
  }

  /**
   * Static holder for the tag-to-layout-id map. The JVM runs its static initialiser once, on first
   * access from getDataBinder or getLayoutId, and class initialisation is thread-safe, so the map
   * is complete before any caller reads it. The methods shown only read it afterwards.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 75 for 60 entries makes HashMap round up to a 128-slot table with a
     * resize threshold of 96 at the default 0.75 load factor, so filling it never triggers a
     * rehash.
     */
    static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(75);

    static {
      // Each entry pairs the tag string a root view must carry with its R.layout id. The switch in
      // getDataBinder checks the same string for the same id, so a key changed here must be
      // changed there too. Entry order does not matter to a HashMap.
      sKeys.put("layout/activity_show_big_image_0", com.zalmelio.connotations.R.layout.activity_show_big_image);
      sKeys.put("layout/fragment_comment_reply_0", com.zalmelio.connotations.R.layout.fragment_comment_reply);
      sKeys.put("layout/fragment_found_0", com.zalmelio.connotations.R.layout.fragment_found);
      sKeys.put("layout/adapter_followed_0", com.zalmelio.connotations.R.layout.adapter_followed);
      sKeys.put("layout/verify_code_dialog_0", com.zalmelio.connotations.R.layout.verify_code_dialog);
      sKeys.put("layout/image_popupwindow_0", com.zalmelio.connotations.R.layout.image_popupwindow);
      sKeys.put("layout/fragment_search_0", com.zalmelio.connotations.R.layout.fragment_search);
      sKeys.put("layout/dialog_bottom_layout_0", com.zalmelio.connotations.R.layout.dialog_bottom_layout);
      sKeys.put("layout/need_login_layout_0", com.zalmelio.connotations.R.layout.need_login_layout);
      sKeys.put("layout/adapter_collect_0", com.zalmelio.connotations.R.layout.adapter_collect);
      sKeys.put("layout/activity_share_card_0", com.zalmelio.connotations.R.layout.activity_share_card);
      sKeys.put("layout/fragment_base_0", com.zalmelio.connotations.R.layout.fragment_base);
      sKeys.put("layout/activity_edit_user_info_0", com.zalmelio.connotations.R.layout.activity_edit_user_info);
      sKeys.put("layout/tab_item_0", com.zalmelio.connotations.R.layout.tab_item);
      sKeys.put("layout/fragment_good_0", com.zalmelio.connotations.R.layout.fragment_good);
      sKeys.put("layout/adapter_news_0", com.zalmelio.connotations.R.layout.adapter_news);
      sKeys.put("layout/fragment_main_0", com.zalmelio.connotations.R.layout.fragment_main);
      sKeys.put("layout/fragment_mine_0", com.zalmelio.connotations.R.layout.fragment_mine);
      sKeys.put("layout/adapter_user_0", com.zalmelio.connotations.R.layout.adapter_user);
      sKeys.put("layout/adapter_good_list_0", com.zalmelio.connotations.R.layout.adapter_good_list);
      sKeys.put("layout/fragment_video_0", com.zalmelio.connotations.R.layout.fragment_video);
      sKeys.put("layout/fragment_text_0", com.zalmelio.connotations.R.layout.fragment_text);
      sKeys.put("layout/fragment_register_0", com.zalmelio.connotations.R.layout.fragment_register);
      sKeys.put("layout/fragment_mine_detail_0", com.zalmelio.connotations.R.layout.fragment_mine_detail);
      sKeys.put("layout/publish_popupwindow_0", com.zalmelio.connotations.R.layout.publish_popupwindow);
      sKeys.put("layout/activity_framed_video_0", com.zalmelio.connotations.R.layout.activity_framed_video);
      sKeys.put("layout/adapter_comment_0", com.zalmelio.connotations.R.layout.adapter_comment);
      sKeys.put("layout/adapter_message_0", com.zalmelio.connotations.R.layout.adapter_message);
      sKeys.put("layout/dialog_loading_0", com.zalmelio.connotations.R.layout.dialog_loading);
      // Example round trip: getLayoutId("layout/activity_login_0") returns
      // R.layout.activity_login, and getDataBinder with that id and a view tagged with the same
      // string builds an ActivityLoginBinding.
      sKeys.put("layout/activity_login_0", com.zalmelio.connotations.R.layout.activity_login);
      sKeys.put("layout/fragment_follow_topic_0", com.zalmelio.connotations.R.layout.fragment_follow_topic);
      sKeys.put("layout/activity_take_video_0", com.zalmelio.connotations.R.layout.activity_take_video);
      // Registered in the middle of the map although its switch case is near the end; neither
      // position affects lookup.
      sKeys.put("layout/activity_base_0", com.zalmelio.connotations.R.layout.activity_base);
      sKeys.put("layout/fragment_setting_0", com.zalmelio.connotations.R.layout.fragment_setting);
      sKeys.put("layout/adapter_comment_head_0", com.zalmelio.connotations.R.layout.adapter_comment_head);
      sKeys.put("layout/item_image_adapter_0", com.zalmelio.connotations.R.layout.item_image_adapter);
      sKeys.put("layout/adapter_follow_me_0", com.zalmelio.connotations.R.layout.adapter_follow_me);
      sKeys.put("layout/activity_main_0", com.zalmelio.connotations.R.layout.activity_main);
      sKeys.put("layout/adapter_topic_0", com.zalmelio.connotations.R.layout.adapter_topic);
      sKeys.put("layout/fragment_room_list_0", com.zalmelio.connotations.R.layout.fragment_room_list);
      sKeys.put("layout/activity_welcome_0", com.zalmelio.connotations.R.layout.activity_welcome);
      sKeys.put("layout/activity_select_video_0", com.zalmelio.connotations.R.layout.activity_select_video);
      sKeys.put("layout/activity_webview_0", com.zalmelio.connotations.R.layout.activity_webview);
      sKeys.put("layout/activity_publish_edit_0", com.zalmelio.connotations.R.layout.activity_publish_edit);
      sKeys.put("layout/adapter_public_edit_image_0", com.zalmelio.connotations.R.layout.adapter_public_edit_image);
      sKeys.put("layout/fragment_comment_0", com.zalmelio.connotations.R.layout.fragment_comment);
      sKeys.put("layout/fragment_search_result_0", com.zalmelio.connotations.R.layout.fragment_search_result);
      sKeys.put("layout/fragment_message_0", com.zalmelio.connotations.R.layout.fragment_message);
      sKeys.put("layout/item_select_video_0", com.zalmelio.connotations.R.layout.item_select_video);
      sKeys.put("layout/fragment_favorite_0", com.zalmelio.connotations.R.layout.fragment_favorite);
      sKeys.put("layout/activity_select_pic_0", com.zalmelio.connotations.R.layout.activity_select_pic);
      sKeys.put("layout/item_select_popupwindow_0", com.zalmelio.connotations.R.layout.item_select_popupwindow);
      sKeys.put("layout/fragment_picture_0", com.zalmelio.connotations.R.layout.fragment_picture);
      sKeys.put("layout/dialog_clear_cache_0", com.zalmelio.connotations.R.layout.dialog_clear_cache);
      sKeys.put("layout/fragment_topic_0", com.zalmelio.connotations.R.layout.fragment_topic);
      sKeys.put("layout/fragment_video_comment_0", com.zalmelio.connotations.R.layout.fragment_video_comment);
      sKeys.put("layout/fragment_recommend_0", com.zalmelio.connotations.R.layout.fragment_recommend);
      sKeys.put("layout/fragment_follow_me_0", com.zalmelio.connotations.R.layout.fragment_follow_me);
      sKeys.put("layout/fragment_my_news_comment_0", com.zalmelio.connotations.R.layout.fragment_my_news_comment);
      // Last of 60 entries. A duplicate key in a later put would overwrite the earlier id, and
      // containsValue in getDataBinder would then no longer find the overwritten id and would
      // return null for it, so each tag string must appear once.
      sKeys.put("layout/fragment_follow_0", com.zalmelio.connotations.R.layout.fragment_follow);
    }
  }
}
