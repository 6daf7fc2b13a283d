/*
 * Orders MotivoData values by ascending mot_id using Kotlin's compareValues.
 */
package com.example.versatilapp.db

import com.example.versatilapp.data.MotivoData

class MotivoIdComparator : Comparator<MotivoData> {
    override fun compare(a: MotivoData, b: MotivoData): Int =
        compareValues(a.mot_id, b.mot_id)
}
