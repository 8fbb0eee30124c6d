/*
 * Stores objects as Java-serialized maps, one file per unique name, in a folder inside the archive
 * directory, and reads them back. Each object passes through its ObjectMapper: toMap runs before
 * writing and fromMap after reading, so only the map form reaches disk. archivedFile and
 * archivedPath turn a name into the file location that archiving, unarchiving and removal all
 * share. Each of those three operations locks on the name String it receives, so they exclude each
 * other only for callers that pass the same String instance.
 */
package io.rollout.io;

import io.rollout.logging.Logging;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

public class ObjectsArchive implements IArchive {

    private String directory;
    private String folderName;

    /**
     * Creates the folder up front, so later writes under it have an existing parent directory.
     */
    public ObjectsArchive(String folderName, String archivePath) {
        this.directory = archivePath;
        this.folderName = folderName;
        File dir = new File(directory, folderName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    @Override
    public <E> void archiveObject(E object,
                                  ObjectMapper<E> objectMapper,
                                  String uniqueName) {
        // The monitor is the String object itself, so two equal names held as different instances
        // do not block each other.
        synchronized (uniqueName) {
            FileOutputStream fileOutStream = null;
            ObjectOutputStream objectOutStream = null;
            try {
                // FileOutputStream truncates an existing file, so archiving under a name already
                // in use replaces the earlier content.
                fileOutStream = new FileOutputStream(archivedPath(uniqueName));
                objectOutStream = new ObjectOutputStream(fileOutStream);
                objectOutStream.writeObject(objectMapper.toMap(object));
            } catch (Exception err1) {
                // Failures are logged at debug level and not rethrown, so the caller gets no
                // signal that nothing was written.
                Logging.getLogger().debug("error while archiving object", err1);
            } finally {
                if (fileOutStream != null) {
                    try {
                        fileOutStream.close();
                    } catch (Exception err2) {
                        Logging.getLogger().warn("failed to close input stream", err2);
                    }
                }
                if (objectOutStream != null) {
                    try {
                        objectOutStream.close();
                    } catch (Exception err3) {
                        Logging.getLogger().warn("failed to close input stream", err3);
                    }
                }
            }
        }
    }

    @Override
    public File archivedFile(String uniqueFileName) {
        // The folder is made absolute before the name is joined, so the result is absolute even if
        // archivePath was relative.
        File folder = new File(directory, folderName);
        String absolutePath = folder.getAbsolutePath();
        return new File(absolutePath, uniqueFileName);
    }

    @Override
    public String archivedPath(String uniqueFileName) {
        return archivedFile(uniqueFileName).getAbsolutePath();
    }

    @Override
    public void removeArchivedObject(String uniqueName) {
        synchronized (uniqueName) {
            File file = archivedFile(uniqueName);
            // The boolean from delete is discarded, so removing a name that has no file does
            // nothing and reports nothing.
            file.delete();
        }
    }

    @Override
    public <E> E unarchiveObject(ObjectMapper<E> objectMapper,
                                 String uniqueName) {
        synchronized (uniqueName) {
            E result = null;
            FileInputStream fileInStream = null;
            ObjectInputStream objectInStream = null;
            try {
                fileInStream = new FileInputStream(archivedPath(uniqueName));
                objectInStream = new ObjectInputStream(fileInStream);
                // The stored object must be the Map that archiveObject wrote, because it is cast
                // to Map before fromMap.
                Object object = objectInStream.readObject();
                result = objectMapper.fromMap((Map) object);
            } catch (Throwable err1) {
                // Eat that exception
            } finally {
                if (objectInStream != null) {
                    try {
                        objectInStream.close();
                    } catch (Exception err2) {
                        Logging.getLogger().warn("failed to close input stream", err2);
                    }
                }
                if (fileInStream != null) {
                    try {
                        fileInStream.close();
                    } catch (Exception err3) {
                        Logging.getLogger().warn("failed to close input stream", err3);
                    }
                }
            }
            // Null means that nothing readable was found for this name.
            return result;
        }
    }
}
