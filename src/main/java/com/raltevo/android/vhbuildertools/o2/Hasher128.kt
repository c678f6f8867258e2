/*
 * Turns a string into a hex digest: it encodes the string as US-ASCII, runs hashBytes over the
 * bytes with seed 0, and joins the two 64-bit halves it returns. hashBytes takes in full 16-byte
 * blocks through mixFirst and mixSecond, folds in the leftover bytes, then finishes both halves
 * with avalanche.
 */
package com.raltevo.android.vhbuildertools.o2

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A Kotlin implementation of Murmur3_128.
 * */

class Hasher128 : StringHasher {
    /**
     * Both mixers use these two constants, in opposite order.
     */
    private val multiplierA: Long
    private val multiplierB: Long

    init {
        multiplierA = -8663945395140668459L
        multiplierB = 5545529020109919103L
    }

    @Suppress("LongLogicOperation")
    private fun avalanche(input: Long): Long {
        var hash = input
        hash = hash xor (hash ushr 33)
        hash *= -49064778989728563L
        hash = hash xor (hash ushr 33)
        hash *= -4265267296055464877L
        return hash xor (hash ushr 33)
    }

    @Suppress("DuplicatedCode")
    private fun hashBytes(
        data: ByteArray,
        length: Int,
        seed: Long = 0L
    ): LongArray {
        var seed1 = seed
        var seed2 = seed1
        val bb = ByteBuffer.wrap(data)
        bb.order(ByteOrder.LITTLE_ENDIAN)

        // Each 16-byte block is read as two little-endian longs. The first feeds seed1 and the
        // second feeds seed2, and each half then adds in the other.
        while (bb.remaining() >= 16) {
            seed1 = seed1 xor mixFirst(bb.getLong())
            seed1 = seed1.rotateLeft(27)
            seed1 += seed2
            seed1 = seed1 * 5L + 0x52dce729L
            seed2 = seed2 xor mixSecond(bb.getLong())
            seed2 = seed2.rotateLeft(31)
            seed2 += seed1
            seed2 = seed2 * 5L + 0x38495ab5L

        }

        // Mix tail

        var r1 = 0L
        var r2 = 0L
        // compact then flip moves the 0 to 15 unread tail bytes to the start of the buffer, so
        // indexes from 0 address the tail; a 20-byte input leaves 4.
        bb.compact()
        bb.flip()

        when (bb.remaining()) {
            0 -> {}
            // Up to 8 tail bytes fill r1 only, low byte first. With 9 to 15, bytes 8 onward fill
            // r2 and the first 8 are read as one little-endian long.
            8, 1, 2, 3, 4, 5, 6, 7 -> {
                for (i in 0 until bb.remaining()) {
                    r1 = r1 or ((bb.get(i).toLong() and 0xff) shl (i shl 3))
                }
                seed1 = seed1 xor mixFirst(r1)
            }

            15, 9, 10, 11, 12, 13, 14 -> {
                for (i in 8 until bb.remaining()) {
                    r2 = r2 or ((bb.get(i).toLong() and 0xff) shl ((i - 8) shl 3))
                }
                seed2 = seed2 xor mixSecond(r2)
                r1 = bb.getLong()
                seed1 = seed1 xor mixFirst(r1)
            }

            else -> {
                throw AssertionError("Code should not reach here!")
            }
        }

        // Zero tail bytes add nothing to r1 or r2, so mixing in the char count is what separates
        // inputs that differ only by them.
        seed1 = seed1 xor length.toLong()
        seed2 = seed2 xor length.toLong()

        seed1 += seed2
        seed2 += seed1

        seed1 = avalanche(seed1)
        seed2 = avalanche(seed2)

        seed1 += seed2
        seed2 += seed1

        val result = LongArray(2)
        result[0] = seed1
        result[1] = seed2
        return result

    }

    private fun mixFirst(k1Prev: Long): Long {
        var k1 = k1Prev
        k1 *= multiplierA
        k1 = k1.rotateLeft(31)
        k1 *= multiplierB
        return k1
    }

    private fun mixSecond(k2Prev: Long): Long {
        var k2 = k2Prev
        k2 *= multiplierB
        k2 = k2.rotateLeft(33)
        k2 *= multiplierA
        return k2
    }

    override fun hash(data: String): String {
        val byteArray = data.toByteArray(Charsets.US_ASCII)
        val hash = hashBytes(byteArray, data.length)
        // Each half is written as unpadded hex, so the digest is 2 to 32 characters long.
        return hash.fold("") { acc, i -> acc + java.lang.Long.toHexString(i) }
    }

}
