package com.evvovo.banner

/**
 * Makes the holder of each page of a [BannerView].
 */
interface BannerHolderCreator<T> {

    fun createHolder(): BaseBannerHolder<T>
}
