package com.mibetra.baichuan.notice;

/**
 * The tag chips of a notice's evaluation. NoticeDetailBCActivity only names it as a field type:
 * its tags are laid out by FsIrregularLabelViewGroup, so nothing builds this adapter.
 */
public class EvaluationTagAdapter {
}
