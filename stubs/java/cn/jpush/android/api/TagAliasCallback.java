// Stand-in for the JPush SDK: the callback through which setAlias reports its result.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
