package app.attr;

import android.view.View;

import java.util.List;

/**
 * 自定义属性解析策略依赖抽象（如从View中获取自定义属性）
 * @param <T> 对应View的类型
 */
public interface AttrParser<T extends View> {
    /**
     * 获取View的属性对象
     * @param view 要解析的View
     * @return 属性对象列表
     */
    List<Object> getAttrs(T view);
}
