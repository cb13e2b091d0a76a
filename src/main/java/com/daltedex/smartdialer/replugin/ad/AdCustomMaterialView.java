/*
 * Supplies an ad mediation layer with the views of one inflated ad layout: the constructor
 * inflates the layout once, and each getter looks up one child by id under that root. Lookups are
 * not cached, so each call searches the tree again. The ids come from several generated resource
 * classes, so the chosen layout has to use those ids for a getter to find its view.
 */
package com.daltedex.smartdialer.replugin.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.compat.R;
import com.mobutils.android.mediation.api.ICustomMaterialView;

public class AdCustomMaterialView implements ICustomMaterialView {
    /**
     * Set once in the constructor; every getter searches beneath it.
     */
    private View mRoot;
    public AdCustomMaterialView(Context context, @LayoutRes int resId) {
        // With a null parent the root's layout attributes get no parent params, so whoever
        // attaches the root view supplies them.
        mRoot = LayoutInflater.from(context).inflate(resId, null);
    }

    @Override
    @NonNull
    public View getRootView() {
        return mRoot;
    }

    @Override
    public View getTitleView() {
        return mRoot.findViewById(R.id.title);
    }

    @Override
    @NonNull
    public View getIconView() {
        return mRoot.findViewById(R.id.icon);
    }

    @Override
    @NonNull
    public View getBannerView() {
        return mRoot.findViewById(com.gbmx.aw.R.id.banner);
    }

    @Override
    public View getDescriptionView() {
        return mRoot.findViewById(com.gbmx.aw.R.id.description);
    }

    @Override
    public View getCTAView() {
        return mRoot.findViewById(com.game.matrix_topplayer.R.id.cta);
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        return mRoot.findViewById(com.game.matrix_topplayer.R.id.ad_choice);
    }

    @NonNull
    @Override
    public View getAdTagView() {
        return mRoot.findViewById(com.game.matrix_topplayer.R.id.tag);
    }

    @Override
    public ImageView getOptOutView() {
        return mRoot.findViewById(com.game.matrix_topplayer.R.id.opt_out_view);
    }


    @Override
    public ImageView getFlurryBrandLogo() {
        return mRoot.findViewById(com.game.matrix_topplayer.R.id.flurry_brand_logo);
    }

    // Shares the opt-out view slot in the layout
    @NonNull
    @Override
    public ImageView getPangolinLogo() {
        return mRoot.findViewById(com.game.matrix_topplayer.R.id.opt_out_view);
    }
    public ImageView getCustomIV(){
        // Not part of the interface, so only callers holding this concrete type can reach it.
        return mRoot.findViewById(com.game.matrix_topplayer.R.id.iv_custom);
    }

}
