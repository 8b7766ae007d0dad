/*
 * The five attachment kinds, from LINK through DOC.
 */
package app.dto

enum class AttachmentType {
    LINK,
    VIDEO,
    AUDIO,
    IMAGE,
    DOC
}
