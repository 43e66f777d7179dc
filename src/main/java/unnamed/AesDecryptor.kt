/*
 * Decrypts Base64-encoded AES/CBC/PKCS5Padding text, using the password's bytes as both key and
 * IV. Empty input yields an empty string, and any exception returns the input unchanged.
 */
package unnamed

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesDecryptor {

    /**
     * 解密
     */
    fun decrypt(content: String,password: String): String {
        if (content.isEmpty() || password.isEmpty()) {
            return ""
        }
        var result = content
        try {
            // The password must encode to 16 bytes for the IV and to 16, 24 or 32 bytes for the
            // key; otherwise init throws.
            val iv = IvParameterSpec(password.toByteArray())
            val keySpec = SecretKeySpec(password.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv)
            val byteArray = Base64.decode(content, Base64.DEFAULT)
            result = String(cipher.doFinal(byteArray))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

}
