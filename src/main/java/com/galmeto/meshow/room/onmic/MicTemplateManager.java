/*
 * Keeps a process-wide registry of mic layout templates keyed by id, each a list of rectangular
 * regions with a z order. Templates arrive from local JSON strings or from a MicTemplateRequest
 * enqueued on TaskManager, and each one has its regions sorted by descending z and may then be
 * altered by a modifier registered for its id. load drives loadState from none through requesting
 * to done. onLoaded adds the fetched templates, resolves the current template from templateId and
 * then runs queued Actions, such as region lookups that requestRegion queued before loading
 * finished. The current template backs region hit tests and the type check.
 */
package com.galmeto.meshow.room.onmic;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.util.Action;
import com.galmeto.meshow.room.onmic.req.MicTemplateParser;
import com.galmeto.meshow.room.onmic.req.MicTemplateRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 多人连麦模版: LoadState: none -> request
 */
public class MicTemplateManager {
    /**
     * Filled lazily by getInstance from InstanceHolder.
     */
    static MicTemplateManager instance;
    /**
     * Set by setTemplateId and set to -1 by reset; currentTemplate follows it only when
     * loadCurrentTemplate runs.
     */
    private int templateId;
    Template currentTemplate;
    private MicTemplateParser parser;
    /**
     * Actions waiting for templates. The list is created lazily, and adding, clearing and draining
     * happen under the MicTemplateManager.class lock.
     */
    List<Action> pendingTasks;
    /**
     * Keyed by template id; adding a template whose id is already present replaces the earlier
     * one.
     */
    SparseArray<Template> templates = new SparseArray<>();
    public enum LoadState {none,requesting,done}
    LoadState loadState = LoadState.none;

    ListenerRegistry modifiers = new ListenerRegistry();

    /**
     * Every template with id 30916 or 40916 gets pw 11 and ph 20, whatever its JSON says, so
     * 30916's 9 and 16 are overwritten.
     */
    private MicTemplateManager() {
        modifiers.register(new ListenerRegistry.TemplateModifier() {
            @Override
            public Template modify(Template template) {
                template.pw = 11;
                template.ph = 20;
                return template;
            }
        }, 30916,40916);
    }

    /**
     * The JVM creates InstanceHolder's instance when that class is first initialized; the first
     * call copies it into the static field.
     */
    public static MicTemplateManager getInstance() {
        if(instance==null)
            instance = InstanceHolder.instance;
        return instance;
    }

    /**
     * Templates, the cached parser and loadState are left alone, so a later load replays the
     * cached result instead of requesting again.
     */
    public void reset(){
        templateId = -1;
        currentTemplate = null;
        if(pendingTasks!=null){
            synchronized (MicTemplateManager.class) {
                pendingTasks.clear();
            }
            pendingTasks = null;
        }
    }

    /**
     * Checks the id only, whether or not a template with that id has been loaded.
     */
    public boolean isCurrentSupported(){
        return isSupportedId(templateId);
    }

    public Template getCurrentTemplate(){
        return currentTemplate;
    }

    /**
     * With an empty registry, currentTemplate keeps its old value until onLoaded calls
     * loadCurrentTemplate again.
     */
    public void setTemplateId(int templateId){
        this.templateId = templateId;
        loadCurrentTemplate();
    }

    private  void loadCurrentTemplate(){
        // An id of zero or below, including -1 after reset, or an empty registry leaves
        // currentTemplate unchanged. An id that is not registered sets it to null.
        if(templateId>0&&templates.size()>0){
            currentTemplate = getTemplate(templateId);
        }
    }


    /**
     * The JSON must carry a regions array, because sortRegion sorts it directly. The modifier
     * edits the template in place and its return value is ignored.
     */
    public void addTemplateJson(String json){
        Template template = new Gson().fromJson(json, Template.class);
        template.sortRegion();
        ListenerRegistry.TemplateModifier modifier = modifiers.get(template.id);
        if(modifier!=null)
            modifier.modify(template);
        templates.put(template.id,template);
    }


    /**
     * Applies the same sort-then-modify steps as addTemplateJson to an already-built object, so
     * replayed templates are modified again.
     */
    public void addTemplate(Template template){
        template.sortRegion();
        ListenerRegistry.TemplateModifier modifier = modifiers.get(template.id);
        if(modifier!=null)
            modifier.modify(template);
        templates.put(template.id,template);
    }

    public Template getTemplate(int id){
        return templates.get(id);
    }

    /**
     * Returns null when no template is current; otherwise returns every region containing the
     * point, in sorted order. In 10403's data, the point (80,80) hits posid 1 (z 10) and then
     * posid 0 (z 0).
     */
    public ArrayList<Region> getRegionsAt(int x, int y) {
        if(currentTemplate==null)
            return null;
        ArrayList<Region> regions = new ArrayList<>();
        for (Region region : currentTemplate.regions) {
            if(region.contains(x,y))
                regions.add(region);
        }
        return regions;
    }


    public void addPendingTask(Action task){
        if(pendingTasks==null)
            pendingTasks = new ArrayList<>();
        synchronized (MicTemplateManager.class) {
            pendingTasks.add(task);
        }
    }


    /**
     * The type is the id divided by 10000: 20403 gives 2, 10403 gives 1, and anything else, such
     * as 30916 (3) or no current template, falls back to 1.
     */
    public int getTemplateType(){
        if (currentTemplate == null) {
            return 1;
        } else if (currentTemplate.id / 10000 == 1){
            return 1;
        } else if (currentTemplate.id / 10000 == 2) {
            return 2;
        } else {
            return 1;
        }
    }

    public LoadState getLoadState() {
        return loadState;
    }

    public void loadTemplates(){
        load(null);
    }

    static String templateJson10403 = "{\"id\":10403,\"pw\":4,\"ph\":3,\"regions\":[{\"posid\":0,\"dx\":0,\"dy\":0,\"dw\":100,\"dh\":100,\"zd\":0,\"alph\":1.0,\"fit\":0,\"userInfo\":1},{\"posid\":1,\"dx\":75,\"dy\":76,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0},{\"posid\":2,\"dx\":51,\"dy\":76,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0},{\"posid\":3,\"dx\":27,\"dy\":76,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0},{\"posid\":4,\"dx\":3,\"dy\":76,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0},{\"posid\":5,\"dx\":75,\"dy\":52,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0},{\"posid\":6,\"dx\":51,\"dy\":52,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0}]}";

    static String templateJson20403 = "{\"id\":20403,\"pw\":4,\"ph\":3,\"regions\":[{\"posid\":0,\"dx\":0,\"dy\":0,\"dw\":50,\"dh\":100,\"zd\":0,\"alph\":1.0,\"fit\":0,\"userInfo\":1},{\"posid\":1,\"dx\":50,\"dy\":0,\"dw\":50,\"dh\":100,\"zd\":0,\"alph\":1.0,\"fit\":0,\"userInfo\":1},{\"posid\":2,\"dx\":75,\"dy\":76,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0},{\"posid\":3,\"dx\":51,\"dy\":76,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0},{\"posid\":4,\"dx\":27,\"dy\":76,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0},{\"posid\":5,\"dx\":3,\"dy\":76,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0},{\"posid\":6,\"dx\":75,\"dy\":52,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0}]}";

    /**
     * If added through addTemplateJson, this template's pw 9 and ph 16 are replaced by the
     * modifier's 11 and 20.
     */
    static String templateJson30916 = "{\"id\":30916,\"pw\":9,\"ph\":16,\"regions\":[{\"posid\":0,\"dx\":0,\"dy\":0,\"dw\":100,\"dh\":100,\"zd\":0,\"alph\":1.0,\"fit\":0},{\"posid\":1,\"dx\":66,\"dy\":64,\"dw\":32,\"dh\":18,\"zd\":10,\"alph\":1.0,\"fit\":0,\"userInfo\":1},{\"posid\":2,\"dx\":66,\"dy\":44,\"dw\":32,\"dh\":18,\"zd\":10,\"alph\":1.0,\"fit\":0,\"userInfo\":1},{\"posid\":3,\"dx\":66,\"dy\":24,\"dw\":32,\"dh\":18,\"zd\":10,\"alph\":1.0,\"fit\":0,\"userInfo\":1}]}";

    static String templateJson50403 = "{\"id\":50403,\"pw\":4,\"ph\":3,\"regions\":[{\"posid\":0,\"dx\":0,\"dy\":0,\"dw\":50,\"dh\":100,\"zd\":0,\"alph\":1.0,\"fit\":0,\"userInfo\":0},{\"posid\":1,\"dx\":50,\"dy\":0,\"dw\":50,\"dh\":100,\"zd\":0,\"alph\":1.0,\"fit\":0,\"userInfo\":0},{\"posid\":2,\"dx\":32,\"dy\":0,\"dw\":36,\"dh\":36,\"zd\":10,\"alph\":1.0,\"fit\":0}]}";
    /**
     * Adds the template without touching loadState or currentTemplate; setTemplateId or onLoaded
     * must run before it can become current.
     */
    public void loadTemplate50403(){
        addTemplateJson(templateJson50403);
    }

    static String templateJson60403 = "{\"id\":60403,\"pw\":4,\"ph\":3,\"regions\":[{\"posid\":0,\"dx\":0,\"dy\":0,\"dw\":50,\"dh\":100,\"zd\":0,\"alph\":1.0,\"fit\":0,\"userInfo\":0},{\"posid\":1,\"dx\":50,\"dy\":0,\"dw\":50,\"dh\":50,\"zd\":0,\"alph\":1.0,\"fit\":0},{\"posid\":2,\"dx\":50,\"dy\":50,\"dw\":50,\"dh\":50,\"zd\":0,\"alph\":1.0,\"fit\":0}]}";
    public void loadTemplate60403(){
        addTemplateJson(templateJson60403);
    }

    static String allTemplatesJson = "{\"templates\":[{\"id\":10403,\"pw\":4,\"ph\":3,\"regions\":[{\"posid\":0,\"dx\":0,\"dy\":0,\"dw\":100,\"dh\":100,\"zd\":0,\"alph\":1.0,\"fit\":0,\"userInfo\":1},{\"posid\":1,\"dx\":75,\"dy\":76,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0},{\"posid\":2,\"dx\":51,\"dy\":76,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0},{\"posid\":3,\"dx\":27,\"dy\":76,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0},{\"posid\":4,\"dx\":3,\"dy\":76,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0},{\"posid\":5,\"dx\":75,\"dy\":52,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0},{\"posid\":6,\"dx\":51,\"dy\":52,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0}]},{\"id\":20403,\"pw\":4,\"ph\":3,\"regions\":[{\"posid\":0,\"dx\":0,\"dy\":0,\"dw\":50,\"dh\":100,\"zd\":0,\"alph\":1.0,\"fit\":0,\"userInfo\":1},{\"posid\":1,\"dx\":50,\"dy\":0,\"dw\":50,\"dh\":100,\"zd\":0,\"alph\":1.0,\"fit\":0,\"userInfo\":1},{\"posid\":2,\"dx\":75,\"dy\":76,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0},{\"posid\":3,\"dx\":51,\"dy\":76,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0},{\"posid\":4,\"dx\":27,\"dy\":76,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0},{\"posid\":5,\"dx\":3,\"dy\":76,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0},{\"posid\":6,\"dx\":75,\"dy\":52,\"dw\":22,\"dh\":22,\"zd\":10,\"alph\":1.0,\"fit\":0}]},{\"id\":30916,\"pw\":9,\"ph\":16,\"regions\":[{\"posid\":0,\"dx\":0,\"dy\":0,\"dw\":100,\"dh\":100,\"zd\":0,\"alph\":1.0,\"fit\":0},{\"posid\":1,\"dx\":66,\"dy\":64,\"dw\":32,\"dh\":18,\"zd\":10,\"alph\":1.0,\"fit\":0,\"userInfo\":2},{\"posid\":2,\"dx\":66,\"dy\":44,\"dw\":32,\"dh\":18,\"zd\":10,\"alph\":1.0,\"fit\":0,\"userInfo\":2},{\"posid\":3,\"dx\":66,\"dy\":24,\"dw\":32,\"dh\":18,\"zd\":10,\"alph\":1.0,\"fit\":0,\"userInfo\":2}]}]}";

    /**
     * These are the only ids that also have a modifier registered in the constructor.
     */
    public static boolean isSupportedId(int id){
        return id == 30916
                || id == 40916;
    }

    public void load(final LoadCallback callback){
        // Once a parser is cached, its result is replayed without a request: templates are
        // re-added, pending tasks run and the callback fires. Templates added locally send the
        // request all the same, unless one is already under way.
        if(parser!=null){
            onLoaded(parser,callback);
        }else{
            // A call made while a request is under way is dropped, callback included, only when
            // some template is already present. With an empty registry, a second request is
            // enqueued.
            if(templates.size()==0||loadState==LoadState.none) {
                loadState = LoadState.requesting;
                TaskManager.getInstance().enqueueTask(createLoadRequest(callback));
            }
        }
    }

    @NonNull
    private MicTemplateRequest createLoadRequest(final LoadCallback callback) {
        // Both outcomes are delivered through onLoaded, the same path that replays a cached
        // parser.
        return new MicTemplateRequest(new ResponseCallback<MicTemplateParser>() {
            @Override
            public void onResponse(MicTemplateParser response) throws Exception {
                onLoaded(response,callback);
            }
        });
    }

    /**
     * A failure leaves parser unset, so the next load sends a new request.
     */
    private void onLoaded(MicTemplateParser response,final LoadCallback callback){
        if (response.isSuccess()) {
            // A success with no body is handled like a failure: loadState goes back to none and
            // the callback's onFailure fires.
            if (response.tempBean == null) {
                loadState = LoadState.none;
                if(callback!=null)
                    callback.onFailure();
                return;
            }
            // Caching the parser makes later load calls replay this response, re-adding and
            // re-modifying the same templates.
            this.parser = response;
            List<Template> list = response.tempBean.templates;
            for (int i = 0; i < list.size(); i++) {
                addTemplate(list.get(i));
            }
            // The state becomes done and the current template is resolved before pending tasks
            // run, so queued findRegion calls see the new template.
            loadState = LoadState.done;
            loadCurrentTemplate();
            if (pendingTasks != null) {
                synchronized (MicTemplateManager.class) {
                    // Each task is removed right after it runs. The list stays allocated and empty
                    // rather than being set to null.
                    Iterator<Action> iterator = pendingTasks.iterator();
                    while ( iterator.hasNext()) {
                        iterator.next().execute();
                        iterator.remove();
                    }
                }
            }
            if(callback!=null)
                callback.onSuccess();
        } else{
            loadState = LoadState.none;
            if(callback!=null)
                callback.onFailure();
        }
    }

    /**
     * A found region is delivered at once, on the caller's thread. Otherwise the lookup is queued
     * and runs only when onLoaded next drains the queue, and it may then deliver null if posId is
     * still absent.
     */
    public void requestRegion(final int posId,final RegionCallback callback) {
        if(loadState==LoadState.done) {
            final Region region = findRegion(posId);
            if(region==null){
                addPendingTask(new Action() {
                    @Override
                    public void execute() {
                        callback.onRegion(findRegion(posId));
                    }
                });
            }else {
                callback.onRegion(region);
            }
        }else{
            addPendingTask(new Action() {
                @Override
                public void execute() {
                    callback.onRegion(findRegion(posId));
                }
            });
        }
    }

    @Nullable
    private Region findRegion(final int posId) {
        // The catch turns a null currentTemplate or null regions into a null result. The first
        // region with a matching pos wins.
        try {
            for(int i = 0 ; i< currentTemplate.regions.size() ; i++){
                Region region = currentTemplate.regions.get(i);
                if(region.pos==posId) return region;
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Keeps the class and its fields from being stripped or renamed by code shrinking, which
     * Gson's reflection needs; SerializedName maps the short JSON keys.
     */
    @Keep
    public static class Region{

        @SerializedName("posid")
        public int pos;
        @SerializedName("dx")
        public int x;
        @SerializedName("dy")
        public int y;
        @SerializedName("dw")
        public int w;
        @SerializedName("dh")
        public int h;
        @SerializedName("zd")
        public int z;

        public static final int NAME_AND_FOLLOW = 1,LV_AND_NAME = 2;

        /**
         * 1 name,follow
         * 2 lv,name
         */
        @SerializedName("userInfo")
        public int showInfoState;
        /**
         * Both edges are inclusive: x 75 with w 22 covers 75 to 97.
         */
        public boolean contains(int _x,int _y){
            return _x>=x&&_x<=x+w&&_y>=y&&_y<=y+h;
        }
    }

    @Keep
    public static class Template{
        public int id;
        public int pw;
        public int ph;
        public List<Region> regions;

        /**
         * Sorts the list in place with higher z first; the comparator never returns 0, and equal z
         * yields 1.
         */
        public void sortRegion() {
            //降序排序
            Collections.sort(regions, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    Region p1 = (Region) o1;
                    Region p2 = (Region) o2;
                    return p1.z - p2.z > 0 ? -1 : 1;
                }
            });
        }
    }

    /**
     * onSuccess fires after pending tasks have run. onFailure fires for a failed response or a
     * successful one with no body.
     */
    public interface LoadCallback{
        void onSuccess();
        void onFailure();
    }

    public interface RegionCallback{
        void onRegion(Region roomTemplate);
    }
    static class InstanceHolder{
        static MicTemplateManager instance = new MicTemplateManager();
    }
    /**
     * Maps template ids to modifiers. register stores one modifier under each given id, and a
     * later registration for the same id replaces the earlier one.
     */
    public static class ListenerRegistry{
        interface TemplateModifier{
            Template modify(Template template);
        }
        SparseArray<TemplateModifier> listeners = new SparseArray<>();
        public TemplateModifier get(int id){
            return listeners.get(id);
        }
        public void register(TemplateModifier listener, int ... forIds){
            for (int i = 0; i < forIds.length; i++) {
                listeners.put(forIds[i],listener);
            }
        }
    }
}
