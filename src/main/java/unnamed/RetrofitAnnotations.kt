package unnamed

/** Retrofit's annotations under the names the API interfaces use. */
typealias ce0 = retrofit2.http.FormUrlEncoded
typealias pk1 = retrofit2.http.POST
typealias dc0 = retrofit2.http.FieldMap
typealias cc0 = retrofit2.http.Field
typealias RetrofitHeaders = retrofit2.http.FormUrlEncoded
typealias RetrofitRequest = retrofit2.http.POST
typealias RetrofitBody = retrofit2.http.FieldMap
typealias RetrofitHeader = retrofit2.http.Headers
