/*
 * Holds a point as a DoubleArray and overrides equality so that two instances match by the
 * contents of their arrays.
 */
package com.torlador.model_poko.response

import com.google.gson.annotations.SerializedName

data class CoordinatesResult(
	@SerializedName("point")
	var point: DoubleArray? = null
) {
	// Arrays are compared by content, not by reference
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as CoordinatesResult

		if (point != null) {
			if (other.point == null) return false
			if (!point.contentEquals(other.point)) return false
		} else if (other.point != null) return false

		return true
	}

	override fun hashCode(): Int {
		// contentHashCode keeps hashing consistent with equals, and a null point hashes to 0.
		return point?.contentHashCode() ?: 0
	}
}
