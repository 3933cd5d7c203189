/*
 * Converts between WorkerModel and Worker in both directions by passing the same eight fields
 * across by name, so a field added to one type must be added to both functions.
 */
package com.fenvoto.calculator.data.model

import com.fenvoto.calculator.Worker

fun WorkerModel.toLegacyWorker(): Worker {
    return Worker(
        id = id,
        name = name,
        wage = wage,
        phone = phone,
        address = address,
        joiningDate = joiningDate,
        overtimeRate = overtimeRate,
        active = active
    )
}

fun Worker.toWorkerModel(): WorkerModel {
    return WorkerModel(
        id = id,
        name = name,
        wage = wage,
        phone = phone,
        address = address,
        joiningDate = joiningDate,
        overtimeRate = overtimeRate,
        active = active
    )
}
