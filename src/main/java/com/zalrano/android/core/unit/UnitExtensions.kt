/*
 * Extension functions convert temperature, length, distance, speed and area between metric and
 * imperial units. Double and Float receivers keep their own type, while every Int receiver returns
 * Double so fractional results are not truncated.
 */
package com.zalrano.android.core.unit

/**
 * Example: 100.0 becomes 100 × 1.8 + 32 = 212.0.
 */
fun Double.cToF(): Double {
    return this * 1.8 + 32.0
}

fun Float.cToF(): Float {
    // The Int literal 32 is widened to Float, so the result stays Float; 0f gives 32f.
    return this * 1.8f + 32
}

fun Int.cToF(): Double {
    return 1.8 * this + 32.0
}

fun Double.cmToInches(): Double {
    return 0.393701 * this
}

fun Float.cmToInches(): Float {
    return 0.393701f * this
}

fun Int.cmToInches(): Double {
    return 0.393701 * this
}

fun Double.fToC(): Double {
    return (this - 32.0) / 1.8
}

fun Float.fToC(): Float {
    // Example: 212f gives (212 − 32) / 1.8 = 100f.
    return (this - 32) / 1.8f
}

fun Int.fToC(): Double {
    return (this - 32.0) / 1.8
}

fun Double.feetToMeters(): Double {
    return this * 0.3048
}

fun Float.feetToMeters(): Float {
    return this * 0.3048f
}

fun Int.feetToMeters(): Double {
    return this * 0.3048
}

fun Double.inchesToCm(): Double {
    return this * 2.54
}

fun Float.inchesToCm(): Float {
    return this * 2.54f
}

fun Int.inchesToCm(): Double {
    return this * 2.54
}

fun Double.kmToMiles(): Double {
    return this / 1.60934
}

fun Float.kmToMiles(): Float {
    // This divides by the miles-to-km factor; 16.0934 km gives 10 miles.
    return this / 1.60934f
}

fun Int.kmToMiles(): Double {
    return this / 1.60934
}

fun Double.kphToMph(): Double {
    return this * 0.621371
}

fun Float.kphToMph(): Float {
    return this * 0.621371f
}

fun Int.kphToMph(): Double {
    return this * 0.621371
}

fun Double.metersPerSecondToMph(): Double {
    return this * 2.23694
}

fun Float.metersPerSecondToMph(): Float {
    return this * 2.23694f
}

fun Int.metersPerSecondToMph(): Double {
    return this * 2.23694
}

fun Double.metersToFeet(): Double {
    return this * 3.28084
}

fun Float.metersToFeet(): Float {
    return this * 3.28084f
}

fun Int.metersToFeet(): Double {
    return this * 3.28084
}

fun Double.metersToMiles(): Double {
    // This divides by meters per mile; 1609.344 gives about 1.0.
    return this / 1609.3440057765
}

fun Double.milesToKm(): Double {
    return this * 1.60934
}

fun Float.milesToKm(): Float {
    return this * 1.60934f
}

fun Int.milesToKm(): Double {
    return this * 1.60934
}

fun Double.milesToMeters(): Double {
    // Dividing by miles per meter gives meters; 1.0 yields about 1609.34.
    return this / 0.0006213711
}

fun Double.mphToKph(): Double {
    return this * 1.60934
}

fun Float.mphToKph(): Float {
    return this * 1.60934f
}

fun Int.mphToKph(): Double {
    return this * 1.60934
}

fun Double.mphToMetersPerSecond(): Double {
    return this * 0.44704
}

fun Float.mphToMetersPerSecond(): Float {
    return this * 0.44704f
}

fun Int.mphToMetersPerSecond(): Double {
    return this * 0.44704
}

fun Double.squareMetersToSquareKm(): Double {
    // The Int divisor is promoted, so the division is floating-point; 2,500,000 gives 2.5.
    return this / 1000000
}

fun Double.squareMetersToSquareMi(): Double {
    // Example: 1,000,000 square meters gives 0.3861 square miles.
    return 3.861e-07 * this
}
