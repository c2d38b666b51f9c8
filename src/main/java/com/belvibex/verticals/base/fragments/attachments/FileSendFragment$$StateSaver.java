/*
 * Copies the `files` list and the `riakKey` string of a `FileSendFragment` (or a subclass, via
 * `T`) into a `Bundle` and back, under the keys "files" and "riakKey". It works through the
 * android-state library's `InjectionHelper`, which is built once per class with an empty bundler
 * map.
 */
package com.belvibex.verticals.base.fragments.attachments;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class FileSendFragment$$StateSaver<T extends FileSendFragment> extends Injector.Object<T>
{
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final InjectionHelper HELPER = new InjectionHelper(FileSendFragment$$StateSaver.class.getName(), BUNDLERS);
    
    @Override
    public void save(T target, Bundle state)
    {
        // The two fields are written and read under matching keys; `restore` overwrites both
        // fields, even when a key is missing from the bundle.
        HELPER.putParcelableArrayList(state, "files", target.files);
        HELPER.putString(state, "riakKey", target.riakKey);
    }
    
    @Override
    public void restore(T target, Bundle state)
    {
        target.files = HELPER.getParcelableArrayList(state, "files");
        target.riakKey = HELPER.getString(state, "riakKey");
    }
}
