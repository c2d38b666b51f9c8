package com.belvibex.verticals.base.enums;

/**
 * How a file download ended: saved, failed while downloading, or failed while saving it.
 */
public enum DownloadFileEnum {
    Success,
    DownloadingFileError,
    SavingFileError
}
