// Stand-in for UMeng share (can't run here): share-board settings; the app makes one but sets nothing.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
}
