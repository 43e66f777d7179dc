/*
 * Shares one Gson that skips inner classes, uses a fixed date pattern and parses leniently.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {
    val gson: Gson = GsonBuilder()
        //关闭内部类的序列化
        .disableInnerClassSerialization()
        //设置日期时间的格式
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        //设置宽松模式
        .setLenient()
        //创建 gson
        .create()
}
