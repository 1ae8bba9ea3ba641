// Stand-in for BGABanner (not served by the registry): the page-change effects callers name.
package cn.bingoogolapple.bgabanner.transformer;

public enum TransitionEffect {
    Alpha
}
