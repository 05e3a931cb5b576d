/*
 * Holds the state shared by the account-activation screens: the activation rule config, the
 * agreement image, the signature file, and identity and contact strings. get creates the one
 * instance through a ViewModelProvider with FACTORY, stores it in a static field and hands that
 * same object to later callers. The agreement image is taken from memory when set; otherwise it is
 * decoded from a local file whose name comes from the user's card code. onCleared clears the
 * static field only when it still points to this object, and drops the bitmap and signature file.
 */
package com.nordaria.taiyibao.login.activate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.util.FileUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

import java.io.File;

public class ActivationViewModel extends ViewModel {
    private static ActivationViewModel instance;
    /**
     * Starts from the defaults, so the config is usable before one is received from the server.
     */
    private ActiveRuleBean activeConfig = ActiveRuleBean.getDefaultActiveRuleConfig();
    public volatile Bitmap agreementBitmap;
    private volatile String localClauseFileName;
    public File signatureFile;
    public String singUrl;
    public String signMarkedUrl;
    public String idCard;
    public String mobile;
    public String idCardFaceUrl;
    public String idCardNationalUrl;
    private static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new ActivationViewModel();
        }
    };

    /**
     * Once the static instance is set, it is returned for every later owner until it is cleared;
     * only the owner passed on the first call after that matters.
     */
    public static ActivationViewModel get(ViewModelStoreOwner owner){
        if(instance == null) instance = new ViewModelProvider(owner, FACTORY).get(ActivationViewModel.class);
        return instance;
    }

    public String getLocalClauseFileName() {
        // Computed once and then kept, so a later change of card code does not change the name for
        // this instance; a card code of 123 gives "123clause.png".
        if(StringUtil.isNull(localClauseFileName)) localClauseFileName = UserDataManager.get().getUserCardCode() + "clause.png";
        return localClauseFileName;
    }

    public ActiveRuleBean getActiveConfig() {
        // setActiveConfig accepts null, so this brings back the defaults rather than returning
        // null.
        if(activeConfig == null) activeConfig = ActiveRuleBean.getDefaultActiveRuleConfig();
        return activeConfig;
    }

    public void setActiveConfig(ActiveRuleBean activeConfig) {
        this.activeConfig = activeConfig;
    }

    public Bitmap getSafeAgreementBitmap(){
         if(agreementBitmap != null) {
             PKLogUtil.d("ActivationViewModel","agreementBitmap:"+agreementBitmap);
             return agreementBitmap;
         }else {
            // The decoded bitmap is not stored in agreementBitmap, so each call made while it is
            // null reads the file again; BitmapFactory.decodeFile returns null when the file is
            // missing or cannot be decoded.
            return BitmapFactory.decodeFile(FileUtil.getImagePath(getLocalClauseFileName()));
         }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // A newer instance already held in the static field is left in place.
        if(instance == this) instance = null;
        agreementBitmap = null;
        signatureFile = null;
    }
}
