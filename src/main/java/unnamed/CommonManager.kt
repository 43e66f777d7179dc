package unnamed

import com.google.gson.Gson

object CommonManager {

    /**
     * The app's shared Gson.
     */
    val GSON: Gson = GsonProvider.gson
}
