package com.RallaLor.jywl.ui.house

/**
 * The pictures of a house's banner, full screen.
 */
class BannerBrowseActivity : ImagePreviewActivity()
