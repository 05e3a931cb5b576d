/*
 * Uploads one local file to an Alibaba Cloud OSS bucket, either asynchronously through a callback
 * or synchronously by returning the result. Both methods follow the same steps. They build an
 * STS-token credential provider from the OSSInfo fields, then create a new OSSClient for that
 * endpoint, then put the file under the given object name with CRC64 checking on. No client or
 * state is kept between calls.
 */
package com.nordaria.taiyibao.comm.manager

import android.content.Context

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.nordaria.taiyibao.model.OSSInfo

/**
 * description:上传文件至阿里云OSS（支持异步与同步方式）
 */

object OssTask {

    /**
     * 异步上传文件
     */
    @JvmStatic
    fun asyncUpload(context: Context, info: OSSInfo, uploadFileName: String, uploadFilePath: String, callback: OSSCompletedCallback<PutObjectRequest, PutObjectResult>) {
        //获取认证方式
        val formationProvider = OSSStsTokenCredentialProvider(info.accessKeyId, info.accessKeySecret, info.securityToken)
        // A new client is built on every call, so each upload uses whatever token and endpoint the
        // passed OSSInfo holds at that moment.
        val oss = OSSClient(context, info.endpoint, formationProvider)
        //实例化上传文件
        val put = PutObjectRequest(info.bucketName, uploadFileName, uploadFilePath)
        //设置上传时添加crc校验
        put.setCRC64(OSSRequest.CRC64Config.YES)
        //执行上传
        oss.asyncPutObject(put, callback)
    }

    /**
     * 同步上传文件
     */
    @JvmStatic
    @Throws(ClientException::class)
    fun upload(context: Context, info: OSSInfo, uploadFileName: String, uploadFilePath: String): PutObjectResult {
        //获取认证方式
        val formationProvider = OSSStsTokenCredentialProvider(info.accessKeyId, info.accessKeySecret, info.securityToken)
        // Same setup as asyncUpload. The difference is that putObject blocks the calling thread
        // until the upload finishes or throws ClientException.
        val oss = OSSClient(context, info.endpoint, formationProvider)
        //实例化上传文件
        val put = PutObjectRequest(info.bucketName, uploadFileName, uploadFilePath)
        //设置上传时添加crc校验
        put.setCRC64(OSSRequest.CRC64Config.YES)
        //执行上传
        return oss.putObject(put)
    }
}
