/*
 * Supplies the image viewer screen with values unpacked from the Intent that started
 * ShowBigImageActivity. These are the image and directory lists, several positions and counts, an
 * only-show flag, and two string lists, plus an adapter built from the two image lists with the
 * activity as Context. Each reader falls back to an empty list, zero or false when its extra is
 * absent, so the screen can start from a bare Intent. The @Type tag on each int binding and on
 * picList carries the same string as the extra key it reads.
 */
package com.zalmelio.connotations.android.publish.module;

import android.content.Context;
import android.content.Intent;

import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;
import com.zalmelio.connotations.android.publish.adapter.BigImageAdapter;
import com.zalmelio.connotations.android.publish.bean.SingleImageDirectories;
import com.zalmelio.connotations.android.publish.bean.SingleImageModel;
import com.zalmelio.connotations.dagger.scope.Type;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class ShowBigImageModule {

    @Provides
    public List<SingleImageModel> provideAllImage(ShowBigImageActivity activity){
        List<SingleImageModel> models = new ArrayList<>();
        Intent intent = activity.getIntent();
        // The empty list is kept only when the key is absent. If the key exists, its Serializable
        // value is cast without checking its elements and returned as is, including null.
        if(intent.hasExtra("all_image")){
            models = (List<SingleImageModel>) intent.getSerializableExtra("all_image");
        }
        return models;
    }

    @Provides
    public List<SingleImageDirectories> provideImageDirectory(ShowBigImageActivity activity){
        List<SingleImageDirectories> models = new ArrayList<>();
        Intent intent = activity.getIntent();
        if(intent.hasExtra("image_directory")){
            models = (List<SingleImageDirectories>) intent.getSerializableExtra("image_directory");
        }
        return models;
    }

    @Provides
    @Type("select_position")
    public int providePosition(ShowBigImageActivity activity){
        // Falls back to 0 when select_position is missing, the same default used by the three
        // other int bindings.
        return activity.getIntent().getIntExtra("select_position",0);
    }

    @Provides
    @Type("current_position")
    public int provideCurrent(ShowBigImageActivity activity){
        return activity.getIntent().getIntExtra("current_position",0);
    }

    @Provides
    @Type("alreadySelectedCount")
    public int provideSelected(ShowBigImageActivity activity){
        return activity.getIntent().getIntExtra("alreadySelectedCount",0);
    }

    @Provides
    @Type("selectedPosition")
    public int provideSelectedPosition(ShowBigImageActivity activity){
        return activity.getIntent().getIntExtra("selectedPosition",0);
    }

    @Provides
    public boolean isOnlyShow(ShowBigImageActivity activity){
        return activity.getIntent().getBooleanExtra("isOnlyShow", false);
    }

    @Provides
    @Type("picList")
    public List<String> picList(ShowBigImageActivity activity){
        // Reads a String ArrayList directly instead of casting a Serializable. The @Type tag keeps
        // this binding apart from the untagged List<String> that provideFilePath supplies.
        if(activity.getIntent().hasExtra("picList")){
            return activity.getIntent().getStringArrayListExtra("picList");
        }else {
            return new ArrayList<>();
        }
    }

    @Provides
    public List<String> provideFilePath(ShowBigImageActivity activity){
        List<String> models = new ArrayList<>();
        Intent intent = activity.getIntent();
        if(intent.hasExtra("file_path")){
            models = (List<String>) intent.getSerializableExtra("file_path");
        }
        return models;
    }

    @Provides
    public BigImageAdapter provideAdapter(Context context, List<SingleImageModel> allImages,
                                  List<SingleImageDirectories> imageDirectories){
        return new BigImageAdapter(context,allImages,imageDirectories);
    }

    @Provides
    public Context provideContext(ShowBigImageActivity activity) {
        return activity;
    }
}
