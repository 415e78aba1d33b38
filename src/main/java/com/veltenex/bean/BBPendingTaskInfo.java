package com.veltenex.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.nio.charset.Charset;

/**
 * Work to finish later (for type 1, a chat ack to send again), with its data as text.
 */
@DatabaseTable(tableName = "bb_pending_task_info")
public class BBPendingTaskInfo {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @DatabaseField(columnName = "task_id", generatedId = true)
    private int taskId;

    @DatabaseField(columnName = "task_type", index = true)
    private int taskType;

    @DatabaseField(columnName = "extra_info", dataType = DataType.BYTE_ARRAY)
    private byte[] extraInfo;

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setStringExtra(String extra) {
        this.extraInfo = extra.getBytes(UTF8);
    }

    public String getStringExtra() {
        return extraInfo == null ? "" : new String(extraInfo, UTF8);
    }
}
