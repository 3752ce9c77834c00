/*
 * Handles the outcome of fetching backed-up measurements. On failure it shows a toast that
 * includes the exception message. On success it turns each returned element into a MemoryData and
 * keeps only those whose name and date pair matches no locally loaded memory. If any remain, a
 * dialog shows their count and its yes button passes the list and the Memory screen to
 * DialogActionListener. If none remain, a toast reports that no backup was found.
 */
package com.calrovio.photometer;

import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.protobuf.r1_2;

import java.util.ArrayList;
import java.util.Iterator;

public final class MeasurementSyncListener implements OnSuccessListener, OnFailureListener {
    public final Memory memory;

    @Override
    public void onFailure(Exception exc) {
        Toast.makeText(this.memory.activity, this.memory.activity.getString(R.string.msg_backup_error) + exc.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object obj) {
        // Collects the b() result of every returned element; the next loop casts each one to
        // MemoryData.
        kb.v_2 qVar = (kb.v_2) obj;
        int i = Memory.INITIAL_COUNT;
        qVar.getClass();
        ArrayList arrayList = new ArrayList();
        Iterator it = qVar.iterator();
        while (true) {
            r1_2 r1Var = (r1_2) it;
            if (!((Iterator) ((b8.s_2) r1Var.b).b).hasNext()) {
                break;
            }
            arrayList.add(((kb.h) r1Var.next()).b());
        }
        Memory memory = this.memory;
        ArrayList loadMemories = memory.loadMemories();
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            MemoryData memoryData = (MemoryData) it2.next();
            // A fetched record counts as already stored if any local memory has an equal name and
            // an equal date. The scan continues after a match, so n fetched and m local records
            // always cost n × m comparisons.
            boolean z = false;
            Iterator it3 = loadMemories.iterator();
            while (it3.hasNext()) {
                MemoryData memoryData2 = (MemoryData) it3.next();
                if (memoryData.getValueName().equals(memoryData2.getValueName()) && memoryData.getValueDate().equals(memoryData2.getValueDate())) {
                    z = true;
                }
            }
            if (!z) {
                arrayList2.add(memoryData);
            }
        }
        Log.d("NewMeasurements", new Gson().toJson(arrayList2));
        // Example: 5 fetched records, 3 of which match local memories, leave 2 in arrayList2, and
        // the dialog body is formatted with the count 2.
        if (!arrayList2.isEmpty()) {
            Object[] objArr = new Object[1];
            int size = arrayList2.size();
            AlertDialog.Builder aVar = new AlertDialog.Builder(memory);
            aVar.setTitle(R.string.msg_backup_found_title);
            objArr[0] = Integer.valueOf(size);
            ((g.b_2) aVar.c).g = memory.activity.getString(R.string.msg_backup_found_body, objArr);
            aVar.setPositiveButton(R.string.msg_backup_found_btn_yes, new DialogActionListener(1, memory, arrayList2));
            aVar.setNegativeButton(R.string.msg_backup_found_btn_no, new DialogClickListener(9));
            aVar.show();
            return;
        }
        Toast.makeText(memory.activity, R.string.msg_backup_not_found, Toast.LENGTH_SHORT).show();
    }

    public MeasurementSyncListener(Memory memory) {
        this.memory = memory;
    }
}
