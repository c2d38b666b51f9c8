package com.belvibex.verticals.base.logic.exceptions;

/**
 * A file to attach is over the upload size limit (or could not be read); shown to the user as
 * "file too big" and kept as UploadingFile's FileToBig error.
 */
public class FileSizeOverLimitException extends Exception {
}
