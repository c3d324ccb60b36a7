/*
 * Holds one module per type in a SparseArray on a lazily created shared instance, and the typed
 * getters cast the stored module back to its class. reset clears the map and drops the instance,
 * so the next getInstance starts empty.
 */
package com.galmeto.kkcommon.g;

import android.util.SparseArray;

public class ModuleRegistry {
    static ModuleRegistry instance;

    SparseArray<BaseModule> modules;

    /**
     * Writes into the shared instance's map, not this object's, so call it as
     * getInstance().registerModule. A second module of the same type replaces the first.
     */
    public void registerModule (int type, BaseModule module) {
        if (instance.modules == null) {
            instance.modules = new SparseArray<>();
        }
        instance.modules.put(type, module);
    }

    public UiModule getUiModule() {
        // Returns null when no module is registered under this type.
        return (UiModule) modules.get(BaseModule.ModuleType.UI);
    }

    public DataModule getDataModule() {
        return (DataModule) modules.get(BaseModule.ModuleType.DATA);
    }

    public Task getTaskModule() { return (Task) modules.get(BaseModule.ModuleType.TASK);}

    public static void reset() {
        instance.modules.clear();
        instance = null;
    }

    public static ModuleRegistry getInstance() {
        if (instance == null) {
            instance = ModuleFactory.create();
            instance.modules = new SparseArray<>();
        }
        return instance;
    }

    static class ModuleFactory {
        static ModuleRegistry create() {
            return new ModuleRegistry();
        }
    }


}
