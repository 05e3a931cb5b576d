/*
 * Holds int constants for view IDs used by the picker's screens. Each is a static final int, so
 * Java copies its value into every class that reads it, and a class compiled against an older
 * value keeps that value until it is rebuilt. Values rise strictly down the list, and no two
 * constants share a value, so a switch on a view's ID can list any of them as separate cases
 * without a duplicate-label error.
 */
package com.nordaria.imagepicker;

/**
 * Names are in ASCII order, so an uppercase letter sorts before an underscore: bottomBarContainer
 * comes before bottom_bar, and topView comes before top_bar.
 */
public final class R$id {
    /**
     * The lowest value is 2131296461 and viewpager holds the highest, 2131298373; the gaps between
     * neighbours vary, so the constants are not consecutive.
     */
    public static final int bottomBarContainer = 2131296461;
    public static final int bottom_bar = 2131296463;
    public static final int cover = 2131296651;
    public static final int cropView = 2131296654;
    public static final int fragment_container = 2131296866;
    public static final int indicator = 2131297167;
    public static final int iv_back = 2131297318;
    public static final int iv_image = 2131297335;
    public static final int mArrowImg = 2131297424;
    public static final int mBackImg = 2131297425;
    public static final int mCheckBox = 2131297426;
    public static final int mCheckBoxPanel = 2131297427;
    public static final int mCropLayout = 2131297428;
    public static final int mCropPanel = 2131297429;
    public static final int mCroupContainer = 2131297430;
    public static final int mDirButton = 2131297431;
    public static final int mDivider = 2131297432;
    public static final int mImageSetMasker = 2131297433;
    public static final int mImageSetRecyclerView = 2131297434;
    public static final int mImageView = 2131297435;
    public static final int mInvisibleContainer = 2131297436;
    public static final int mOriginalCheckBox = 2131297437;
    public static final int mPreview = 2131297438;
    public static final int mPreviewPanel = 2131297439;
    public static final int mPreviewRecyclerView = 2131297440;
    public static final int mRecyclerView = 2131297441;
    public static final int mRoot = 2131297442;
    public static final int mSelectCheckBox = 2131297443;
    public static final int mSetArrowImg = 2131297444;
    public static final int mSetRecyclerView = 2131297445;
    public static final int mStatusBar = 2131297446;
    public static final int mTitleBar = 2131297447;
    public static final int mTitleContainer = 2131297448;
    public static final int mTitleRoot = 2131297449;
    public static final int mTvCount = 2131297450;
    public static final int mTvDuration = 2131297451;
    public static final int mTvFullOrGap = 2131297452;
    public static final int mTvIndex = 2131297453;
    public static final int mTvNext = 2131297454;
    public static final int mTvSelectNum = 2131297455;
    public static final int mTvSetName = 2131297456;
    public static final int mVideoLayout = 2131297457;
    public static final int mVideoTime = 2131297458;
    public static final int name = 2131297553;
    public static final int rootView = 2131297859;
    public static final int size = 2131297983;
    public static final int stateBtn = 2131298020;
    public static final int titleBar = 2131298103;
    public static final int titleBarContainer = 2131298104;
    public static final int titleBarContainer2 = 2131298105;
    public static final int topView = 2131298115;
    public static final int top_bar = 2131298116;
    public static final int tv_camera = 2131298146;
    public static final int tv_rightBtn = 2131298247;
    public static final int tv_time = 2131298253;
    public static final int tv_title = 2131298255;
    public static final int v_mask = 2131298312;
    public static final int v_masker = 2131298313;
    public static final int v_select = 2131298314;
    public static final int viewpager = 2131298373;

    /**
     * The private constructor keeps the class from being instantiated, so the constants are read
     * through the class name.
     */
    private R$id() {
    }
}
