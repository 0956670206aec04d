/*
 * Requires implementing workout types, such as Wonka, to expose a string id.
 */
package com.tallaza.breathholdbe.domain.workout

interface Exercisable{
    val id: String
}
