/*
 * Keys join name and address around "|", with null parts empty, so join(null, "x") gives "|x". The
 * UTF-8 bytes are then encoded as URL-safe Base64 with no line breaks and no "=" padding. Callers
 * use the single instance.
 */
package app.news.article

import android.util.Base64

/** Makes a stable key for a source: its name and address joined, then Base64 (URL-safe) encoded. */
class KeyCodec private constructor() {

    fun join(name: String?, url: String?): String = "${name.orEmpty()}|${url.orEmpty()}"

    fun encode(value: String): String? =
        Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    companion object {
        val instance = KeyCodec()
    }
}
